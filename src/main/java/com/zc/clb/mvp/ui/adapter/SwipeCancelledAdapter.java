/*
 * Plugs written-off orders into the DefaultAdapter base. Every row is a SwipeCancelledHolder on
 * swipe_cancelled_item, whatever its viewType, and the holder binds each Cancelled entry. The
 * header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.ui.holder.SwipeCancelledHolder;

import java.util.List;

/**
 * Written-off orders: SwipeCancelledHolder on swipe_cancelled_item.
 */
public class SwipeCancelledAdapter extends DefaultAdapter<Cancelled> {
    public SwipeCancelledAdapter(List<Cancelled> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Cancelled> getHolder(View v, int viewType) {
        return new SwipeCancelledHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.swipe_cancelled_item;
    }

    /**
     * No header or footer is bound.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
