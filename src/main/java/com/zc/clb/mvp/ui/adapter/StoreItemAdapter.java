/*
 * Plugs stores into the DefaultAdapter base. viewType is ignored, so each row is a StoreItemHolder
 * inflated from store_item, which binds the Store. The header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.mvp.ui.holder.StoreItemHolder;

import java.util.List;

/**
 * The shop and its branches: StoreItemHolder on store_item.
 */
public class StoreItemAdapter extends DefaultAdapter<Store> {
    public StoreItemAdapter(List<Store> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Store> getHolder(View v, int viewType) {
        return new StoreItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.store_item;
    }

    /**
     * Left empty: no header or footer.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
