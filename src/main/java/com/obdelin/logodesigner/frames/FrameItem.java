package com.obdelin.logodesigner.frames;

/**
 * Pairs an image resource id, fixed at construction, with a selected flag that FrameAdapter reads
 * to show or hide a row's overlay.
 */
public class FrameItem {
    int resId;
    boolean selected=false;

    public FrameItem(int img) {
        this.resId  = img;
    }

    public int getResId() {
        return resId;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
