package com.jalrarix.propertyconsultant.bean;

/**
 * One handle of RangeSeekbar: its x position and whether it is being dragged.
 */
public class Thumb {
    private float thumbX;
    private boolean press;

    public float getThumbX() {
        return thumbX;
    }

    public void setThumbX(float thumbX) {
        this.thumbX = thumbX;
    }

    public boolean isPress() {
        return press;
    }

    public void setPress(boolean press) {
        this.press = press;
    }
}
