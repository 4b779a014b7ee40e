/*
 * Plugs journal orders into the DefaultAdapter base by supplying the row layout and the holder for
 * each row. The type string is fixed at construction and handed to every RunningWaterOneItemHolder
 * created, which then renders the order. Header and footer hooks are left empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.ui.holder.RunningWaterOneItemHolder;

import java.util.List;

/**
 * Journal orders on running_water_one_item; the type ("cashier", "foster", ...) goes to every RunningWaterOneItemHolder.
 */
public class RunningWaterOneAdapter extends DefaultAdapter<Order> {
    /**
     * Set once; showing a different journal type takes a new adapter.
     */
    private String mType;

    public RunningWaterOneAdapter(List<Order> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<Order> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder class and type.
        return new RunningWaterOneItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.running_water_one_item;
    }

    /**
     * No header or footer content is bound.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
