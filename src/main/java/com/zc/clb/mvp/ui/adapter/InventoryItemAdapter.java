/*
 * Binds Product items to inventory_item rows through DefaultAdapter, using one InventoryItemHolder
 * per row and the same layout for every view type; the header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.InventoryItemHolder;

import java.util.List;

public class InventoryItemAdapter extends DefaultAdapter<Product> {

    public InventoryItemAdapter(List<Product> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new InventoryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.inventory_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
