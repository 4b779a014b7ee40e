/*
 * Binds Product items to in_inventory_item rows through DefaultAdapter. The type string given to
 * the constructor is passed unchanged to every InItemHolder, so all rows of one adapter use one
 * mode. Every view type shares the layout, and the header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.InItemHolder;

import java.util.List;

public class InAdapter extends DefaultAdapter<Product> {
    /**
     * Fixed once set by the constructor; a different type needs a new adapter.
     */
    private String mType;
    public InAdapter(List<Product> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new InItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.in_inventory_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
