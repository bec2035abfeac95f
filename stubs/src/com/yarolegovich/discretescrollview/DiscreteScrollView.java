// Stand-in for DiscreteScrollView (com.yarolegovich, not served here): only the members this project calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * A RecyclerView whose items snap to the centre. The first and last items can reach the centre
 * (side padding of half the free space), and after every layout and scroll each visible item is
 * handed to the item transformer with its distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean sidePadded;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.layoutOrientation);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        centerEndItems();
        applyItemTransformation();
    }

    private boolean horizontal() {
        return layoutManager.getOrientation() == RecyclerView.HORIZONTAL;
    }

    /** Pads both ends by half the free space (applied after this layout pass). */
    private void centerEndItems() {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        if (horizontal()) {
            int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                post(() -> setSidePadding(side, getPaddingTop(), side, getPaddingBottom()));
            }
        } else {
            int side = Math.max(0, (getHeight() - child.getHeight()) / 2);
            if (side != getPaddingTop() || side != getPaddingBottom()) {
                post(() -> setSidePadding(getPaddingLeft(), side, getPaddingRight(), side));
            }
        }
    }

    /**
     * Applies the padding and centres the item that was centred before (the first item the first
     * time, when nothing was centred yet).
     */
    private void setSidePadding(int left, int top, int right, int bottom) {
        View centred = sidePadded ? snapHelper.findSnapView(layoutManager) : null;
        int position = centred != null ? layoutManager.getPosition(centred)
                : Math.max(0, layoutManager.findFirstVisibleItemPosition());
        sidePadded = true;
        setPadding(left, top, right, bottom);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = horizontal();
        float center = horizontal
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            if (size <= 0) {
                continue;
            }
            float childCenter = horizontal
                    ? child.getLeft() + child.getWidth() / 2f
                    : child.getTop() + child.getHeight() / 2f;
            float position = Math.max(-1f, Math.min(1f, (childCenter - center) / size));
            itemTransformer.transformItem(child, position);
        }
    }
}
