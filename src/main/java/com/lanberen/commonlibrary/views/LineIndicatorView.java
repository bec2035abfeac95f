/*
 * Holds a bar count and a current index and draws one rounded bar per page, sized in dp at
 * construction. setIndicatorNums changes the size and triggers remeasure and redraw.
 * setCurrentPosition only triggers a redraw.
 */
package com.lanberen.commonlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Page indicator drawn as a row of short bars, the current page's bar bright and the others
 * faded; the row is centred in the view.
 */
public class LineIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float lineWidth;
    private final float lineHeight;
    private final float gap;
    private int nums;
    private int currentPosition;

    public LineIndicatorView(Context context) {
        this(context, null);
    }

    public LineIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = dp(12);
        lineHeight = dp(2);
        gap = dp(4);
    }

    public void setIndicatorNums(int nums) {
        // A negative count is treated as zero. If the current index falls out of range, it returns
        // to the first bar.
        this.nums = Math.max(0, nums);
        if (currentPosition >= this.nums) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (nums > 0) {
            // The index wraps in both directions: with 3 bars, position -1 gives 2 and position 4
            // gives 1. While there are no bars, the call is ignored.
            currentPosition = ((position % nums) + nums) % nums;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 bars the content is 3×12 + 2×4 = 44dp wide plus padding. Math.max keeps a count
        // of zero from subtracting a gap. resolveSize honours exact and at-most specs.
        int width = (int) Math.ceil(nums * lineWidth + Math.max(0, nums - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(lineHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nums <= 0) {
            return;
        }
        float total = nums * lineWidth + (nums - 1) * gap;
        // The row is centred in the padded area. If the view is narrower than the row, left starts
        // before the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2f;
        for (int i = 0; i < nums; i++) {
            // Alpha 102 of 255 is about 40% opacity for the inactive bars.
            paint.setColor(i == currentPosition ? Color.WHITE : Color.argb(102, 255, 255, 255));
            float x = left + i * (lineWidth + gap);
            rect.set(x, top, x + lineWidth, top + lineHeight);
            // A corner radius of half the bar height gives each bar fully rounded ends.
            canvas.drawRoundRect(rect, lineHeight / 2f, lineHeight / 2f, paint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
