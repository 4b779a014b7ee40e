package com.zc.clb.mvp.ui.decoration;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * Base of the spacing decorations: the horizontal and vertical gaps in pixels, and the drawable
 * that paints them (null when the colour is 0, which means the gaps stay empty).
 */
public abstract class SpacesItemDecorationEntrust extends RecyclerView.ItemDecoration {

    protected final int leftRight;
    protected final int topBottom;
    protected final Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.mDivider = mColor == 0 ? null : new ColorDrawable(mColor);
    }
}
