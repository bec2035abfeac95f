package com.jalrarix.propertyconsultant.ui.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalrarix.propertyconsultant.R;

/**
 * Focus indicator over the camera preview: shown at the tapped point while the camera focuses, then
 * marks success or failure and hides after a moment.
 */
public class FocusImageView extends ImageView {
    private static final long HIDE_DELAY = 1000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the focusing mark centred on a point in window coordinates (as the activity's touch events give it). */
    public void startFocus(Point point) {
        removeCallbacks(hide);
        int[] parent = new int[2];
        ((View) getParent()).getLocationInWindow(parent);
        setX(point.x - parent[0] - getWidth() / 2f);
        setY(point.y - parent[1] - getHeight() / 2f);
        setImageResource(R.drawable.focus_focusing);
        setVisibility(VISIBLE);
    }

    public void onFocusSuccess() {
        showResult(R.drawable.focus_succeed);
    }

    public void onFocusFailed() {
        showResult(R.drawable.focus_failed);
    }

    private void showResult(int image) {
        setImageResource(image);
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY);
    }
}
