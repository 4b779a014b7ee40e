/*
 * Plugs products into the DefaultAdapter base for the stock in, out and transfer picker. viewType
 * is ignored: each row is a SelectInPutHolder inflated from select_in_put_item, which binds the
 * Product. The header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.SelectInPutHolder;

import java.util.List;

/**
 * Products to pick for stock in, out and transfer: SelectInPutHolder on select_in_put_item.
 */
public class SelectInPutAdapter extends DefaultAdapter<Product> {
    public SelectInPutAdapter(List<Product> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        return new SelectInPutHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.select_in_put_item;
    }

    /**
     * Left empty: nothing is drawn in a header or footer.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
