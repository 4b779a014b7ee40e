/*
 * Plugs sales orders into the DefaultAdapter base. viewType is ignored, so every row is a
 * SalesItemHolder inflated from sales_item, and that holder does all of the binding. The header
 * and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.ui.holder.SalesItemHolder;

import java.util.List;

/**
 * Today's sales orders, each a SalesItemHolder on sales_item.
 */
public class SalesAdapter extends DefaultAdapter<Sales> {
    public SalesAdapter(List<Sales> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Sales> getHolder(View v, int viewType) {
        return new SalesItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sales_item;
    }

    /**
     * Left empty: no header or footer data is shown.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
