/*
 * Feeds a list of Agent entries to the base adapter, inflating the same brand_item layout used for
 * brands for every row and binding each row with an AgentItemHolder.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.ui.holder.AgentItemHolder;

import java.util.List;

public class AgentItemAdapter extends DefaultAdapter<Agent> {

    private Context mContext;

    /**
     * Shared by every holder this adapter creates, so all rows report their check events to the
     * same listener supplied by the caller.
     */
    private AgentItemHolder.checkListener mListener;

    public AgentItemAdapter(List<Agent> orders, Context context, AgentItemHolder.checkListener listener) {
        super(orders);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public BaseHolder<Agent> getHolder(View v, int viewType) {
        return new AgentItemHolder(v, mContext, mListener);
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
