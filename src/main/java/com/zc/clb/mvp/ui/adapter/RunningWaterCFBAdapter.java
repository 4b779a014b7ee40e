/*
 * Shows a list of WaterCFB entries in the running_water_cfb_item layout, with each row bound by
 * WaterCFBItemHolder. The header and footer binding hooks are empty, so those views keep their
 * inflated content.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.WaterCFB;
import com.zc.clb.mvp.ui.holder.WaterCFBItemHolder;

import java.util.List;

public class RunningWaterCFBAdapter extends DefaultAdapter<WaterCFB> {
    public RunningWaterCFBAdapter(List<WaterCFB> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<WaterCFB> getHolder(View v, int viewType) {
        return new WaterCFBItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.running_water_cfb_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
