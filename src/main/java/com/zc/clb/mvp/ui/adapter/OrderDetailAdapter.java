/*
 * Gives a DefaultAdapter list of MallProduct the oder_detail_recycler layout and an
 * OrderDetailHolder for each row. The list passed in goes straight to the superclass, which owns
 * it from then on.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.holder.OrderDetailHolder;

import java.util.List;

public class OrderDetailAdapter extends DefaultAdapter<MallProduct> {
    public OrderDetailAdapter(List<MallProduct> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<MallProduct> getHolder(View v, int viewType) {
        // A fresh holder is created for each view type, all from the same layout.
        return new OrderDetailHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.oder_detail_recycler;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
