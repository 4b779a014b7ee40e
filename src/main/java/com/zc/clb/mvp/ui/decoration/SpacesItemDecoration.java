package com.zc.clb.mvp.ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps around the items of a vertical grid (or list): leftRight between columns and at both
 * sides, topBottom between rows, above the first row and below the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        int column = 0;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            row = position < 0 ? -1 : manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // Each column gives up its share of the gaps so that all columns stay equally wide.
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        outRect.top = row == 0 ? topBottom : 0;
        outRect.bottom = topBottom;
    }
}
