/*
 * Shows a list of Product items in the sales_statistics_item layout, with each row bound by
 * ProductServiceItemHolder. The header and footer binding hooks do nothing, so any header or
 * footer view is left as it was inflated.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.ProductServiceItemHolder;

import java.util.List;

public class ProductServiceAdapter extends DefaultAdapter<Product> {
    public ProductServiceAdapter(List<Product> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new ProductServiceItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sales_statistics_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
