/*
 * Replaces measuring so that the height follows the drawable's aspect ratio at the width the
 * parent offers.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as wide as its parent allows, and as high as its picture's proportions make it.
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // A drawable with no intrinsic width (-1 or 0) falls back to normal ImageView measuring,
        // which also avoids dividing by zero.
        if (d != null && d.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up, e.g. width 1080 and a 400 x 300 picture give height 810;
            // heightMeasureSpec is ignored here.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
