/*
 * Shows a list of ProductServiceS items in the product_service_s_item layout, with each row bound
 * by ProductServiceSItemHolder. The header and footer binding hooks do nothing, so those views
 * keep whatever their layouts define.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.mvp.ui.holder.ProductServiceSItemHolder;

import java.util.List;

public class ProductServiceSAdapter extends DefaultAdapter<ProductServiceS> {
    public ProductServiceSAdapter(List<ProductServiceS> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ProductServiceS> getHolder(View v, int viewType) {
        return new ProductServiceSItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.product_service_s_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
