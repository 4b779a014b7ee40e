/*
 * Binds Product items to inventory_item_pd rows through DefaultAdapter, using one
 * InventoryPDHolder per row and the same layout for every view type; the header and footer hooks
 * do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.InventoryPDHolder;

import java.util.List;

public class InventoryPDAdapter extends DefaultAdapter<Product> {

    public InventoryPDAdapter(List<Product> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new InventoryPDHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.inventory_item_pd;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
