/*
 * Reserves gaps around the items of a RecyclerView grid and paints divider lines into those gaps
 * with the inherited drawable, for both vertical and horizontal grids. getItemOffsets runs per
 * item first: every item gets a left and bottom gap, plus a top gap in the first row and a right
 * gap in the last column (mirrored when horizontal). onDraw then runs after layout and walks the
 * attached children. It draws one full-length line before each row, starting from that row's first
 * item, and a short line after each item that does not end its row.
 */
package com.zc.clb.mvp.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {//parent 即整个RecyclerView，所有item布局完成后统一绘制分割线
        // Both methods cast the layout manager, so the decoration only works on a RecyclerView
        // driven by a GridLayoutManager; any other manager throws ClassCastException here.
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // No attached children means nothing to measure lines against, so drawing is skipped as it
        // is for a null drawable.
        if (mDivider == null ||
                layoutManager.getChildCount() == 0) {//null意味着不绘制
            return;
        }
        final int spanCount = layoutManager.getSpanCount();
        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int position = parent.getChildAdapterPosition(child);

                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());

                // dl and dty are half of what the item's total decoration exceeds this
                // decoration's own gap (plus one), used to centre lines when other decorations
                // also add insets; with a left decoration of 11 and leftRight of 10, dl is
                // (11+1-10)/2 = 1.
                float dl = (layoutManager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                float dty = (layoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;
                //是否为第一行（最上方）
                boolean lastRow = position + spanSize <= layoutManager.getSpanCount();
                //绘制上方的横线，第一行的话则不用绘制
                if (!lastRow && spanIndex == 0) {//每行第一个的话
                    // Only the item at span index 0 draws the horizontal line, so each row gets it
                    // once, stretched across the whole parent width inset by the left decoration
                    // on both sides.
                    int dividerLeft = layoutManager.getLeftDecorationWidth(child);
                    int dividerRight = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    // The line sits in the gap above the child: its bottom edge is dty above the
                    // child's top and it is topBottom thick, so with top 200, dty 0 and topBottom
                    // 10 it covers y 190 to 200.
                    int dividerTop = (int) (child.getTop() - dty) - topBottom;
                    int dividerBottom = dividerTop + topBottom;
                    mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    mDivider.draw(c);
                }
                //绘制右边的竖线 是否是最右边
                boolean lastColumn = (spanIndex + spanSize) == spanCount;
                if (!lastColumn) {//如果是最后一列（最右边），则不用画右侧的线
                    int dividerLeft = (int) (child.getRight() + dl);
                    int dividerRight = dividerLeft + leftRight;
                    int dividerTop = child.getTop();
                    // For items not in the first row, the vertical line is lengthened upward by
                    // dty so it meets the horizontal line above; with spanCount 3, position 3 and
                    // spanSize 1, 3+1-1 = 3 is not below 3, so it extends.
                    if (position + spanSize - 1 >= spanCount) {
                        dividerTop = (int) (dividerTop - dty);
                    }
                    int dividerBottom = (int) (child.getBottom() + dty);
                    mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    mDivider.draw(c);
                }
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int position = parent.getChildAdapterPosition(child);
                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, layoutManager.getSpanCount());
                float dl = (layoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float dty = (layoutManager.getTopDecorationHeight(child) + 1 - topBottom) / 2;
                // 是否为第一列
                boolean firstRow = position + spanSize <= layoutManager.getSpanCount();
                //绘制左侧的竖线，第一列的话则不用绘制
                if (!firstRow && spanIndex == 0) {//每列第一个的话
                    // Horizontal grids swap the roles: each column's first item draws one
                    // full-height vertical line in the gap to its left, inset by the top
                    // decoration height at both ends.
                    int dividerLeft = (int) (child.getLeft() - dl) - leftRight;
                    int dividerRight = dividerLeft + leftRight;
                    int dividerTop = layoutManager.getTopDecorationHeight(child);
                    int dividerBottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    mDivider.draw(c);
                }
                //绘制下方的横线 是否是最下方
                boolean lastColumn = (spanIndex + spanSize) == spanCount;
                if (!lastColumn) {//如果是最下方，则不用画下方的线
                    int dividerLeft = child.getLeft();
                    // Mirrors the vertical case: outside the first column the horizontal line is
                    // extended left by dl to join the vertical line.
                    if (position + spanSize - 1 >= spanCount) {
                        dividerLeft = (int) (dividerLeft - dl);
                    }
                    int dividerRight = (int) (child.getRight() + dty);
                    int dividerTop = (int) (child.getBottom() + dty);
                    int dividerBottom = dividerTop + topBottom;
                    mDivider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Adapter position decides which edge gaps apply, so the first row is recognised from
        // position and span size alone.
        int childPosition = parent.getChildAdapterPosition(view);//指当前Item在总数量中的位置，就是哪个数据(number)
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // True only when the item ends within the first spanCount slots; with spanCount 3,
            // position 2 and spanSize 1, 1+2-1 = 2 is below 3, so it gets a top gap, while
            // position 3 does not.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) { //top edge
                outRect.top = topBottom;
            }
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {//item占的位置加上Index索引即列号(第几列)，计算是否处在最右边
                outRect.right = leftRight;
            }
            // Every item reserves a left and bottom gap, so between two neighbours there is
            // exactly one gap, and only the outer top and right edges need the conditional gaps
            // above.
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            // Horizontal layout mirrors the vertical rules: first column gets a left gap, last row
            // a bottom gap, and every item a right and top gap.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) { //left edge
                outRect.left = leftRight;
            }
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {//item占的位置加上Index索引即行号(第几行)，计算是否处在最下方
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }
    }
}
