/*
 * Adapts a list of Order entries to the commission_item row layout, wrapping each inflated row in
 * a CommissionItemHolder; header and footer hooks bind nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.ui.holder.CommissionItemHolder;

import java.util.List;

public class CommissionAdapter extends DefaultAdapter<Order> {

    public CommissionAdapter(List<Order> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<Order> getHolder(View v, int viewType) {
        // viewType is not consulted, so every row uses this one holder.
        return new CommissionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.commission_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
