/*
 * Plugs delivery addresses into the DefaultAdapter base. viewType is ignored: each row is a
 * SwipeAddressHolder inflated from swipe_address_item, which does the binding. The header and
 * footer hooks are empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.ui.holder.SwipeAddressHolder;

import java.util.List;

/**
 * Delivery addresses: SwipeAddressHolder on swipe_address_item.
 */
public class SwipeAddressAdapter extends DefaultAdapter<Address> {
    public SwipeAddressAdapter(List<Address> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Address> getHolder(View v, int viewType) {
        return new SwipeAddressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.swipe_address_item;
    }

    /**
     * Left empty: nothing is bound above or below the rows.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
