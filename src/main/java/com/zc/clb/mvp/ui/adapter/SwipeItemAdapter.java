/*
 * Plugs products into the DefaultAdapter base. viewType is ignored, so each row is a
 * SwipeItemHolder inflated from swipe_item, which binds the Product. The header and footer hooks
 * are left empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.SwipeItemHolder;

import java.util.List;

/**
 * Products: SwipeItemHolder on swipe_item.
 */
public class SwipeItemAdapter extends DefaultAdapter<Product> {
    public SwipeItemAdapter(List<Product> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new SwipeItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.swipe_item;
    }

    /**
     * Left empty: no header or footer content.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
