/*
 * Plugs staff sales rows into the DefaultAdapter base. Every row, whatever its viewType, is a
 * SalesBeanItemHolder on the sales_bean_item layout; the holder binds each SalesBean. The header
 * and footer hooks are left empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.mvp.ui.holder.SalesBeanItemHolder;

import java.util.List;

/**
 * Staff sales and commission rows, each a SalesBeanItemHolder on sales_bean_item.
 */
public class SalesBeanAdapter extends DefaultAdapter<SalesBean> {
    public SalesBeanAdapter(List<SalesBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<SalesBean> getHolder(View v, int viewType) {
        return new SalesBeanItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.sales_bean_item;
    }

    /**
     * No header or footer is filled in.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
