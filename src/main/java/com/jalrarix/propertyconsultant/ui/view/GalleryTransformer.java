package com.jalrarix.propertyconsultant.ui.view;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Gallery look of a picture picker: the centred item at full size and highest elevation, the
 * others shrunk towards minScale and lowered towards the lower elevation by their distance from the
 * centre, and moved towards the centre by the overlap distance (a negative one moves them apart).
 */
public class GalleryTransformer implements DiscreteScrollItemTransformer {
    private final float minScale;
    private final int maxElevation;
    private final int minElevation;
    private final int overlapDistance;

    private GalleryTransformer(Builder builder) {
        minScale = builder.minScale;
        maxElevation = builder.maxElevation;
        minElevation = builder.minElevation;
        overlapDistance = builder.overlapDistance;
    }

    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setElevation(maxElevation - (maxElevation - minElevation) * distance);
        float shift = -position * overlapDistance;
        if (scrollsVertically(item)) {
            item.setTranslationY(shift);
        } else {
            item.setTranslationX(shift);
        }
    }

    private static boolean scrollsVertically(View item) {
        ViewParent parent = item.getParent();
        if (parent instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
            return manager != null && manager.canScrollVertically();
        }
        return false;
    }

    public static class Builder {
        private float minScale = 1f;
        private int maxElevation;
        private int minElevation;
        private int overlapDistance;

        /** Scale of an item one place from the centre (the centred one is 1). */
        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        /** Elevation in px of the centred item and of an item one place away. */
        public Builder setElevation(int maxElevation, int minElevation) {
            this.maxElevation = maxElevation;
            this.minElevation = minElevation;
            return this;
        }

        /** How far in px an item one place away is moved towards the centre. */
        public Builder setOverlapDistance(int overlapDistance) {
            this.overlapDistance = overlapDistance;
            return this;
        }

        public GalleryTransformer build() {
            return new GalleryTransformer(this);
        }
    }
}
