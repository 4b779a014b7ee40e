/*
 * Binds FosterInfo items to foster_list_item rows through DefaultAdapter, with one
 * FosterListItemHolder per row and the same layout for every view type; the header and footer
 * hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.ui.holder.FosterListItemHolder;

import java.util.List;

public class FosterListAdapter extends DefaultAdapter<FosterInfo> {

    public FosterListAdapter(List<FosterInfo> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<FosterInfo> getHolder(View v, int viewType) {
        return new FosterListItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.foster_list_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
