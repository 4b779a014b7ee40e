/*
 * Binds a list of Coupon items to coupon_item rows through DefaultAdapter, using one
 * CouponItemHolder per row and the same layout for every view type; the header and footer hooks do
 * nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.mvp.ui.holder.CouponItemHolder;

import java.util.List;

/**
 * The list given to the constructor becomes the adapter's data as handed to DefaultAdapter.
 */
public class CouponItemAdapter extends DefaultAdapter<Coupon> {

    public CouponItemAdapter(List<Coupon> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<Coupon> getHolder(View v, int viewType) {
        return new CouponItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.coupon_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
