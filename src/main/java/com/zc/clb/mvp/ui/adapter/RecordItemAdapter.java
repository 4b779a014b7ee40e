/*
 * Shows a list of Order records in the consume_history_item layout, with each row bound by
 * RecordItemHolder. The header and footer binding hooks are empty, so those views are shown
 * unchanged.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.ui.holder.RecordItemHolder;

import java.util.List;

public class RecordItemAdapter extends DefaultAdapter<Order> {
    public RecordItemAdapter(List<Order> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Order> getHolder(View v, int viewType) {
        return new RecordItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.consume_history_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
