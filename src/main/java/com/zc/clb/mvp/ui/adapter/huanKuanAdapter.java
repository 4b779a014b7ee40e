/*
 * Shows HuanKuan orders as huan_kuan_item views, each bound by a HuanKuanHolder that also receives
 * the one type string given at construction.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.ui.holder.HuanKuanHolder;

import java.util.List;

/**
 * Overdraft orders to repay, each a checkable HuanKuanHolder on huan_kuan_item.
 */
public class huanKuanAdapter extends DefaultAdapter<HuanKuan> {
    /**
     * Shared by every holder this adapter creates and set only once, so all rows of one adapter
     * get the same type.
     */
    private String mType;

    public huanKuanAdapter(List<HuanKuan> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<HuanKuan> getHolder(View v, int viewType) {
        // viewType is ignored, so all rows use one holder class and one layout.
        return new HuanKuanHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.huan_kuan_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
