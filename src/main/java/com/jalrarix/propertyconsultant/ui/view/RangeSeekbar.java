/*
 * Draws a horizontal two-thumb range slider and reports where both thumbs sit as percentages of
 * the track. init reads the styled attributes and builds the paints and the thumb bitmap. The
 * first onMeasure fixes the track geometry and parks the thumbs at the two track ends. onDraw
 * renders the track, ticks, highlighted span, value texts and thumbs from the shared thumb X
 * positions, and onTouchEvent moves whichever thumb was grabbed. setPercent positions the thumbs
 * from outside, but it depends on margin and mainLineWidth, which only the first measure pass
 * sets, and that pass also resets both thumbs.
 */
package com.jalrarix.propertyconsultant.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrarix.propertyconsultant.R;
import com.jalrarix.propertyconsultant.bean.Thumb;

public class RangeSeekbar extends View {

    // @formatter:off
    int tickCount = 0,      // 分段点个数
            tickHeight = 0, // 分段点高度
            tickWidth = 0,  // 分段点宽度
            mainLineColor = 0, mainLineSecondColor = 0, // 主线颜色
            thumbRadius = 0, // 滑块半径
            thumbNormalColor = 0, thumbPressColor = 0, // 滑块颜色
            maxValue = 0, // 最大值
            mainLineWidth = 0, // 控件可用宽度
            mainLineHeight = 0, // 主线高度
            mainLineStartX = 0, mainLineStopX = 0, // 主线起始点位置
            mainLineStartY = 0, tipColor = 0, labelTipColor = 0, tipTextSize = 0,  labelTextSize = 0,
            margin = 0; // 主线两端边距
    /**
     * Raw touch X from the previous DOWN or MOVE; each MOVE shifts the thumb by the difference
     * from it, so the thumb keeps its offset from the finger instead of jumping under it.
     */
    float lastX = 0; //上次滑动坐标
    // @formatter:on
    Paint mainLinePaint, mainLineSecondPaint, thumbPaint, tickPaint, popPaint, popTextPaint, labelTextPaint;
    /**
     * currentThumb is null when no drag is in progress, otherwise it is the same object as thumbL
     * or thumbR.
     */
    Thumb currentThumb, thumbL, thumbR;
    Context context;
    OnChangeListener listener;
    Bitmap circleBitmap;
    /**
     * Makes onMeasure compute geometry once; later measure passes leave the track and thumb
     * positions from the first pass unchanged.
     */
    boolean isInit = false;
    /**
     * X positions for the fixed "0" and "不限" labels; 0 means not yet captured, and onDraw copies
     * them from the tip boxes.
     */
    float startLabel = 0,endLabel=0;//起点值坐标,终点

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public RangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        mainLinePaint = new Paint();
        mainLineSecondPaint = new Paint();
        thumbPaint = new Paint();
        tickPaint = new Paint();
        popPaint = new Paint();
        popTextPaint = new Paint();
        labelTextPaint = new Paint();
        thumbL = new Thumb();
        thumbR = new Thumb();

        // Attributes that are absent keep the field's initial 0, or fall back to black for colors.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RangeSeekbar);
        tickCount = typedArray.getInteger(
                R.styleable.RangeSeekbar_tickCount,
                tickCount);
        tickHeight = typedArray
                .getDimensionPixelSize(
                        R.styleable.RangeSeekbar_tickHeight,
                        tickHeight);
        tickWidth = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekbar_tickWidth,
                tickWidth);
        mainLineColor = typedArray.getColor(
                R.styleable.RangeSeekbar_mainLineColor,
                Color.BLACK);
        mainLineSecondColor = typedArray.getColor(
                R.styleable.RangeSeekbar_mainLineSecondColor,
                Color.BLACK);
        thumbRadius = typedArray
                .getDimensionPixelSize(
                        R.styleable.RangeSeekbar_thumbRadius,
                        thumbRadius);
        thumbNormalColor = typedArray.getColor(
                R.styleable.RangeSeekbar_thumbNormalColor,
                Color.BLACK);
        thumbPressColor = typedArray
                .getColor(
                        R.styleable.RangeSeekbar_thumbPressColor,
                        Color.BLACK);
        tipColor = typedArray.getColor(
                R.styleable.RangeSeekbar_tipColor,
                Color.BLACK);
        labelTipColor = typedArray.getColor(
                R.styleable.RangeSeekbar_labelTipColor,
                Color.BLACK);
        tipTextSize = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekbar_tipTextSize,
                tipTextSize);
        labelTextSize = typedArray.getDimensionPixelSize(
                R.styleable.RangeSeekbar_labelTextSize,
                labelTextSize);
        maxValue = typedArray
                .getInt(R.styleable.RangeSeekbar_maxValue, maxValue);
        typedArray.recycle();

        // The line thickness is a fixed 2dp rather than a styled value; it is both the stroke
        // width and the vertical offset used for ticks and thumbs.
        mainLineHeight = dp2px(context, 2);
        mainLinePaint.setAntiAlias(true); // 抗锯齿
        mainLinePaint.setColor(mainLineColor);
        mainLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mainLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mainLinePaint.setStyle(Paint.Style.FILL);
        mainLinePaint.setStrokeWidth(mainLineHeight);

        mainLineSecondPaint.setAntiAlias(true); // 抗锯齿
        // The gradient spans x = 0 to 400 px in view coordinates with CLAMP, so on a wider view
        // everything right of x = 400 shows the end color.
        LinearGradient lg = new LinearGradient(0, 0, 400, 0,
                Color.parseColor("#3AA4FF"), Color.parseColor("#4165F1"), Shader.TileMode.CLAMP);
        mainLineSecondPaint.setShader(lg);
        mainLineSecondPaint.setStrokeJoin(Paint.Join.ROUND);
        mainLineSecondPaint.setStrokeCap(Paint.Cap.ROUND);
        mainLineSecondPaint.setStyle(Paint.Style.FILL);
        mainLineSecondPaint.setStrokeWidth(mainLineHeight);

        // 画滑块
        thumbPaint.setAntiAlias(true);


        // 画分段点
        tickPaint.setAntiAlias(true); // 抗锯齿
        tickPaint.setColor(mainLineColor);
        tickPaint.setStyle(Paint.Style.FILL);

        // 弹窗
        popPaint.setAntiAlias(true); // 抗锯齿
        // A transparent fill makes the tip rectangles invisible; they only serve to position the
        // value text.
        popPaint.setColor(Color.TRANSPARENT);
        popTextPaint.setAntiAlias(true); // 抗锯齿
        popTextPaint.setColor(tipColor);
        popTextPaint.setStyle(Paint.Style.FILL);
        popTextPaint.setTextSize(tipTextSize);
        popTextPaint.setTextAlign(Paint.Align.CENTER); //居中对齐

        labelTextPaint.setAntiAlias(true); // 抗锯齿
        labelTextPaint.setColor(labelTipColor);
        labelTextPaint.setStyle(Paint.Style.FILL);
        labelTextPaint.setTextSize(labelTextSize);
        labelTextPaint.setTextAlign(Paint.Align.CENTER); //居中对齐

        // This one bitmap is drawn for both thumbs, so its size sets the visible thumb;
        // thumbRadius only sets margin and the touch hit width.
        circleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_round_btn_blue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isInit) {
            isInit = true;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Any mode other than EXACTLY, including AT_MOST, gets a fixed 200dp by 50dp without
            // checking the given limit.
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = dp2px(context, 200);
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = dp2px(context, 50);
            }

            super.setMeasuredDimension(widthSize, heightSize);

            // Example: width 400 px and thumbRadius 10 give margin 20, mainLineWidth 360 and a
            // track from x = 20 to x = 380.
            margin = thumbRadius * 2;
            mainLineWidth = getMeasuredWidth() - margin - margin; // 减去两端边距
            mainLineStartX = margin;
            mainLineStopX = getMeasuredWidth() - margin;
            // Centers the line vertically; a height of 100 with a line height of 4 gives 48.
            mainLineStartY = (heightSize - mainLineHeight) / 2;

            thumbL.setThumbX(mainLineStartX);
            thumbL.setPress(false);
            thumbR.setThumbX(mainLineStopX);
            thumbR.setPress(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画主线
        canvas.drawLine(mainLineStartX, mainLineStartY, mainLineStopX,
                mainLineStartY, mainLinePaint);
        // 画分段点
        float tickDistance = mainLineWidth / (tickCount + 1);
        // tickDistance comes from int division; mainLineWidth 360 with tickCount 3 gives 90, so
        // ticks are centered 90, 180 and 270 px after the track start. tickCount 0 draws no ticks.
        for (int i = 0; i < tickCount; i++) {
            float leftToParent = (i + 1) * tickDistance - tickWidth / 2; // tick到控件左边的距离
            float rightToParent = (i + 1) * tickDistance + tickWidth / 2;
            float topToParent = mainLineStartY - tickHeight / 2;
            // Each tick reaches half its height above the line's top and half below the line's
            // bottom.
            float bottomToParent = mainLineStartY + mainLineHeight + tickHeight
                    / 2;

            canvas.drawRect(mainLineStartX + leftToParent, topToParent,
                    mainLineStartX + rightToParent, bottomToParent, tickPaint);
        }

//        画左选择tip
        Rect rectL = new Rect((int) (thumbL.getThumbX() - dp2px(context,40)),mainLineStartY+dp2px(context, 10), (int) (thumbL.getThumbX() + dp2px(context,40)), mainLineStartY + dp2px(context,40));
        // Each tip box spans 40dp on either side of its thumb and runs from 10dp to 40dp below the
        // line's top; getBaseline centers the text in it.
        canvas.drawRect(rectL, popPaint);
//        画右选择tip
        Rect rectR = new Rect((int) (thumbR.getThumbX() - dp2px(context,40)),mainLineStartY+dp2px(context, 10), (int) (thumbR.getThumbX() + dp2px(context,40)), mainLineStartY + dp2px(context,40));
        canvas.drawRect(rectR, popPaint);

//画起点终点label字
        float percentL = (thumbL.getThumbX() - margin) / mainLineWidth;
        // Fractions of the track: 0 at margin and 1 at margin + mainLineWidth, the same limits the
        // touch clamp enforces.
        float percentR = (thumbR.getThumbX() - margin) / mainLineWidth;
        if (percentL == 1){
            canvas.drawText("不限", rectL.centerX(), getBaseline(rectL), popTextPaint);
        }else{
            canvas.drawText(changeValue(percentL* maxValue), rectL.centerX(), getBaseline(rectL), popTextPaint);
            // Captured on the first draw where the left thumb is not at the far end; after
            // onMeasure that is the track start, so "0" stays pinned there while the thumb moves.
            if (startLabel==0){
                startLabel = rectL.centerX();
            }
        }
        if(percentR == 1){
            canvas.drawText("不限",rectR.centerX(), getBaseline(rectR),popTextPaint);
            // Captured only when the right thumb sits at the track end, which is true on the first
            // draw after measuring.
            if (endLabel==0){
                endLabel = rectR.centerX();
            }
        }else{
            canvas.drawText(changeValue(percentR * maxValue), rectR.centerX(), getBaseline(rectR), popTextPaint);
        }
        // The fixed labels use the tip text's baseline, so they share a row with the moving value
        // texts.
        canvas.drawText("0", startLabel, getBaseline(rectL), labelTextPaint);
        canvas.drawText("不限", endLabel, getBaseline(rectR), labelTextPaint);

//        绘制天蓝线
        canvas.drawLine(thumbL.getThumbX(), mainLineStartY, thumbR.getThumbX(), mainLineStartY, mainLineSecondPaint);

        //画按钮
        canvas.drawBitmap(circleBitmap, thumbL.getThumbX() - circleBitmap.getWidth() / 2, mainLineStartY + mainLineHeight / 2 - circleBitmap.getHeight() / 2, thumbPaint);
        // Both thumbs are drawn last so they cover the lines; each bitmap is centered on its thumb
        // X and on the line's vertical middle.
        canvas.drawBitmap(circleBitmap, thumbR.getThumbX() - circleBitmap.getWidth() / 2, mainLineStartY + mainLineHeight / 2 - circleBitmap.getHeight() / 2, thumbPaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer actions reach the default branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit width is margin / 2, which equals thumbRadius, on either side of the
                // thumb center, and touch Y is not checked. The right thumb is tested second, so
                // it wins when the two overlap.
                if (Math.abs(thumbL.getThumbX() - event.getX()) <= margin / 2) { //点击范围为滑块半径内
                    thumbL.setPress(true);
                    currentThumb = thumbL;
                    lastX = event.getX();
                }
                if (Math.abs(thumbR.getThumbX() - event.getX()) <= margin / 2) {
                    thumbR.setPress(true);
                    currentThumb = thumbR;
                    lastX = event.getX();
                }
                // Parent interception is blocked on every DOWN, even one that misses both thumbs.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true only when a thumb was hit is what keeps the following MOVE and UP
                // events coming to this view.
                if (currentThumb != null) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb != null) {
                    // The clamp bounds the thumb only by the track ends, not by the other thumb,
                    // so the left thumb can pass the right one and the listener then gets
                    // minPercent > maxPercent. With margin 20 and width 360 the range is 20 to
                    // 380.
                    float currentX = currentThumb.getThumbX() + (event.getX() - lastX);
                    if (currentX < margin) {
                        currentX = margin;
                    }
                    if (currentX > margin + mainLineWidth) {
                        currentX = margin + mainLineWidth;
                    }
                    currentThumb.setThumbX(currentX);
                    // lastX updates even while clamped, so reversing direction moves the thumb at
                    // once.
                    lastX = event.getX();
                    postInvalidate();
                    if (listener != null) {
                        // Example: a thumb at 200 with margin 20 and width 360 reports 100 × 180 /
                        // 360 = 50.
                        listener.onValueChange(100 * (thumbL.getThumbX() - margin) / mainLineWidth,
                                100 * (thumbR.getThumbX() - margin) / mainLineWidth);
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // There is no break here, so execution continues into default and returns super's
                // result.
                currentThumb.setPress(false);
                currentThumb = null;
                lastX = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
            default:
                return super.onTouchEvent(event);
        }
        // Reached only by a DOWN that grabbed no thumb.
        return super.onTouchEvent(event);
    }

    public int dp2px(Context context, float dpVal) {
        // The added 0.5 rounds to the nearest pixel: density 2.75 and 50dp give 137.5 + 0.5, which
        // truncates to 138.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spVal) {
        // Same rounding, but scaledDensity also carries the user's font scale.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Centers text vertically inside bounds. It uses popTextPaint metrics (tipTextSize) for label
     * text too, so labels share the tips' baseline.
     */
    private int getBaseline(Rect bounds) {
        // Example: bounds 100 to 160 with font top −30 and bottom 8 give 100 + (60 − 8 − 30) / 2 +
        // 30 = 141, so the glyph box spans 111 to 149, which leaves 11 px above and below.
        Paint.FontMetricsInt fontMetrics = popTextPaint.getFontMetricsInt();
        return bounds.top
                + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2
                - fontMetrics.top;
    }

    /**
     * Both values are 0 to 100 and come from the left and right thumbs in that order.
     */
    public interface OnChangeListener {
        void onValueChange(float minPercent, float maxPercent);
    }

    /**
     * Inverse of the listener math: with margin 20 and width 360, 25 and 75 place the thumbs at
     * 110 and 290. Calls made before the first measure are overwritten when onMeasure resets the
     * thumbs.
     */
    public void setPercent(float minPercent, float maxPercent) {
        thumbL.setThumbX(margin+mainLineWidth*minPercent/100);
        thumbR.setThumbX(margin+ mainLineWidth*maxPercent/100);
        invalidate();
    }
    public String changeValue(float value){
        // Example with maxValue 1000: a value of 999.5 exceeds 999.001 and shows "不限", while 347.4
        // rounds to 347 and int division makes it 340.
        if(value>maxValue-0.999){
            return "不限";
        }else{
            return  (Math.round(value)/10)*10+"";
        }
    }



    /**
     * Both lifecycle overrides only delegate to View.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
