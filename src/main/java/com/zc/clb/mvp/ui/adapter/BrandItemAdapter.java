/*
 * Feeds a list of Brand entries to the base adapter, inflating brand_item for every row and
 * binding each with a BrandItemHolder that gets the caller's Context and check listener.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.ui.holder.BrandItemHolder;

import java.util.List;

public class BrandItemAdapter extends DefaultAdapter<Brand> {

    private Context mContext;

    private BrandItemHolder.checkListener mListener;

    public BrandItemAdapter(List<Brand> orders, Context context, BrandItemHolder.checkListener listener) {
        super(orders);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public BaseHolder<Brand> getHolder(View v, int viewType) {
        // The same Context and listener instances are shared by every holder, so one callback
        // receives check events from all rows.
        return new BrandItemHolder(v, mContext,mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.brand_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
