/*
 * Plugs services into the DefaultAdapter base on the service_item layout. The type string is fixed
 * at construction and passed to each ServiceItemHolder created, so every row on one adapter is
 * drawn in the same mode. The header and footer hooks are empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.ui.holder.ServiceItemHolder;

import java.util.List;

/**
 * Services on service_item; the type goes to every ServiceItemHolder ("type_cashier" shows the add button).
 */
public class ServiceItemAdapter extends DefaultAdapter<Service> {
    /**
     * Fixed for the adapter's life; switching mode takes a new adapter.
     */
    private String mType;

    public ServiceItemAdapter(List<Service> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<Service> getHolder(View v, int viewType) {
        return new ServiceItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.service_item;
    }

    /**
     * No header or footer is bound.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
