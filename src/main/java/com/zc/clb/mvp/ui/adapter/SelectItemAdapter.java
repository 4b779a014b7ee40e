/*
 * Plugs products into the DefaultAdapter base for the cashier picker. Every row is a
 * SelectItemHolder on select_item, whatever the viewType, and the holder does the binding. The
 * header and footer hooks are left empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.SelectItemHolder;

import java.util.List;

/**
 * Products to pick for the cashier: SelectItemHolder on select_item.
 */
public class SelectItemAdapter extends DefaultAdapter<Product> {
    public SelectItemAdapter(List<Product> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new SelectItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.select_item;
    }

    /**
     * No header or footer content.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
