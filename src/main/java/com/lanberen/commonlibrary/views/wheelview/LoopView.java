package com.lanberen.commonlibrary.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical column of text items that is dragged or flung and always comes to rest
 * with one item between the two lines in the middle; that item is {@link #getSelectedItem()}.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final float itemHeight;

    private List<String> items = new ArrayList<>();
    /** Scroll position in pixels: item i is centred when offset == i * itemHeight. */
    private float offset;
    private int initPosition;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(0, Math.round(offset), 0, Math.round(-velocityY), 0, 0, 0, Math.round(maxOffset()));
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above or below the middle moves that item to the middle.
                float center = getHeight() / 2f;
                int steps = Math.round((e.getY() - center) / itemHeight);
                smoothScrollTo(getSelectedItem() + steps);
                return true;
            }
        });
    }

    /** The items to choose from; the selection goes back to the initial position. */
    public void setItems(List<String> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        scroller.forceFinished(true);
        offset = clamp(initPosition * itemHeight);
        invalidate();
    }

    /** The item selected before the user moves the wheel. */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        scroller.forceFinished(true);
        offset = clamp(initPosition * itemHeight);
        invalidate();
    }

    /** Index of the item in the middle (the nearest one while the wheel still moves). */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round(offset / itemHeight);
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            smoothScrollTo(getSelectedItem());
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                snapIfNeeded();
            }
            postInvalidateOnAnimation();
        }
    }

    private void snapIfNeeded() {
        float target = getSelectedItem() * itemHeight;
        if (Math.abs(target - offset) >= 1) {
            smoothScrollTo(getSelectedItem());
        } else {
            offset = target;
        }
    }

    private void smoothScrollTo(int index) {
        if (items.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(items.size() - 1, index));
        int from = Math.round(offset);
        int to = Math.round(index * itemHeight);
        scroller.forceFinished(true);
        scroller.startScroll(0, from, 0, to - from, 200);
        postInvalidateOnAnimation();
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(maxOffset(), value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        float halfSpan = getHeight() / 2f + itemHeight;

        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > halfSpan) {
                continue;
            }
            boolean middle = distance < itemHeight / 2f;
            textPaint.setColor(middle ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            float scale = 1f - Math.min(0.3f, distance / halfSpan * 0.3f);
            canvas.save();
            canvas.scale(scale, scale, centerX, y);
            canvas.drawText(items.get(i), centerX, y + baselineShift, textPaint);
            canvas.restore();
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }
}
