package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.ui.holder.SalesStatisticsItemHolder;

import java.util.List;

/**
 * The consumption records of the sales statistics (tab 全部): each Sales order through
 * SalesStatisticsItemHolder with the all_consume_item layout.
 */
public class SalesStatisticsAdapter extends DefaultAdapter<Sales> {

    public SalesStatisticsAdapter(List<Sales> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Sales> getHolder(View v, int viewType) {
        return new SalesStatisticsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.all_consume_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
