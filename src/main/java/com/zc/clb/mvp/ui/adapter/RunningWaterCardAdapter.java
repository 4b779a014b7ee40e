/*
 * Shows a list of WaterCard entries in the running_water_card_item layout, with each row bound by
 * WaterCardItemHolder. The header and footer binding hooks do nothing, so those views stay as
 * their layouts define them.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.WaterCard;
import com.zc.clb.mvp.ui.holder.WaterCardItemHolder;

import java.util.List;

public class RunningWaterCardAdapter extends DefaultAdapter<WaterCard> {
    public RunningWaterCardAdapter(List<WaterCard> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<WaterCard> getHolder(View v, int viewType) {
        return new WaterCardItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.running_water_card_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
