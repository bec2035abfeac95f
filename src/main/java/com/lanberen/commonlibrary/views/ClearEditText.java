/*
 * Maintains a drawn clear icon in the end slot of the relative compound drawables. updateClearIcon
 * recomputes it on construction, on every focus change and on every text change. onTouchEvent
 * treats an ACTION_UP inside the icon's horizontal band as a clear. The internal focus listener
 * owns View's single focus-listener slot and forwards to the listener set with
 * setFocusChangeListener.
 */
package com.lanberen.commonlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button at its end, shown while it has focus and text; a tap on the button
 * empties the field. Focus changes are also passed to the listener set with
 * {@link #setFocusChangeListener(OnFocusChangeListener)}.
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    private final Drawable clearDrawable;
    private OnFocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is 18dp square in pixels; at density 2 that is 36 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        clearDrawable = new ClearDrawable();
        clearDrawable.setBounds(0, 0, size, size);
        // Right after construction the view has no focus, so the icon starts hidden. Start, top
        // and bottom drawables set in XML are kept.
        updateClearIcon();
        // This occupies View's own listener slot. Callers must use setFocusChangeListener; calling
        // setOnFocusChangeListener would replace this listener, and the icon would stop following
        // focus.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            updateClearIcon();
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(v, hasFocus);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        // The indices are 0 start, 1 top, 2 end and 3 bottom; only the end slot is replaced.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An identity check on the end slot tells whether the clear icon is currently shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] == clearDrawable) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In RTL the end slot is on the left. In LTR, with width 300, right padding 10 and a
            // 36 px icon, the hit band is x from 254 to 290.
            int start = rtl ? getPaddingLeft() : getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            int end = rtl ? getPaddingLeft() + clearDrawable.getBounds().width() : getWidth() - getPaddingRight();
            if (x >= start && x <= end) {
                // Clearing the text fires onTextChanged, which hides the icon again. Returning
                // true consumes the tap so it does not also move the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross. */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float cx = getBounds().left + w / 2f;
            float cy = getBounds().top + h / 2f;
            // For a 36 px square: r = 18, stroke width 3.6, and the cross arms reach 7.2 px from
            // the centre on each axis.
            float r = Math.min(w, h) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the disc stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
