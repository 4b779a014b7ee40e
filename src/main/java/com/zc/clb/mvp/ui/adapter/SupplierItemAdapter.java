/*
 * Plugs suppliers into the DefaultAdapter base. Every row, whatever its viewType, is a
 * SupplierItemHolder on supplier_item, and that holder binds the Supplier. The header and footer
 * hooks are left empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.ui.holder.SupplierItemHolder;

import java.util.List;

/**
 * Suppliers: SupplierItemHolder on supplier_item.
 */
public class SupplierItemAdapter extends DefaultAdapter<Supplier> {
    public SupplierItemAdapter(List<Supplier> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Supplier> getHolder(View v, int viewType) {
        return new SupplierItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.supplier_item;
    }

    /**
     * No header or footer content is shown.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
