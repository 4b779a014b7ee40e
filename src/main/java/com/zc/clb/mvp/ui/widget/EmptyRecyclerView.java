/*
 * An empty view is shown only when its adapter holds no items. One observer follows whichever
 * adapter is set, and each notified change, insert or removal, a new adapter and a new empty view
 * re-run the same check. Nothing is shown or hidden until both the adapter and the empty view
 * exist.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A RecyclerView that shows its empty view while its adapter holds no items. An empty view that is
 * in no layout yet is put over the list, into the nearest FrameLayout that holds it.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregistering keeps the old adapter's later changes from toggling the empty view.
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        ViewParent parent = getParent();
        // Walks up only while the empty view has no parent, so a view already in a layout is left
        // where it is; if this list has no parent yet, nothing is added.
        while (emptyView.getParent() == null && parent instanceof ViewGroup) {
            // Adding gives the empty view a parent, which ends the loop at the nearest
            // FrameLayout.
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            parent = parent.getParent();
        }
        checkIfEmpty();
    }
}
