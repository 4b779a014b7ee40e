/*
 * Turns an Adapter's strings into child views and places them left to right, starting a new row
 * when the next visible child would pass the right padding edge. onMeasure and onLayout walk the
 * children with the same wrapping rule, so the measured height fits the rows laid out. GONE
 * children take no space.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Tags in rows that wrap: one view per string of the Adapter, made by getView() and filled by
 * onDataSet(). A tap on a tag reports its position.
 */
public class LaybelLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static abstract class Adapter {
        private final List<String> data;

        public Adapter(List<String> data) {
            this.data = data;
        }

        public Adapter(String[] data) {
            this(Arrays.asList(data));
        }

        /**
         * Called once per string, and every result is added as a separate child, so each call must
         * return a new view.
         */
        public abstract View getView();

        public abstract void onDataSet(View view, String data);
    }

    /**
     * Read at click time, so a listener set after setAdapter() still gets clicks; while it is
     * null, taps do nothing.
     */
    private OnItemClickListener listener;
    /** Space between two rows. */
    private final int rowSpacing;

    public LaybelLayout(Context context) {
        this(context, null);
    }

    public LaybelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp rounded to pixels, e.g. 16 px at density 2.0; it is only the vertical gap, and tags
        // in a row sit edge to edge.
        rowSpacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.data.size(); i++) {
            View view = adapter.getView();
            adapter.onDataSet(view, adapter.data.get(i));
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit every tag fits on one row; otherwise the usable width is the spec
        // size less horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A wrap needs x > 0, so an oversized tag still starts its own row rather than leaving
            // an empty one; e.g. maxWidth 200 and tags 80, 80, 80: the third sees 160 + 80 > 200
            // and opens row two.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no visible children the height
        // stays 0 plus padding.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The same test as onMeasure with the padding shifted in, so rows break at the same
            // tags when the width granted matches the one measured.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += rowHeight + rowSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
