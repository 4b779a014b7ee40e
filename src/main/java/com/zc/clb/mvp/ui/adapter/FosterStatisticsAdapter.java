package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.ui.holder.FosterStatisticsItemHolder;

import java.util.List;

/**
 * Shows each FosterInfo through FosterStatisticsItemHolder with the foster_statistics_item layout.
 * The header and footer hooks do nothing.
 */
public class FosterStatisticsAdapter extends DefaultAdapter<FosterInfo> {

    public FosterStatisticsAdapter(List<FosterInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FosterInfo> getHolder(View v, int viewType) {
        return new FosterStatisticsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.foster_statistics_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
