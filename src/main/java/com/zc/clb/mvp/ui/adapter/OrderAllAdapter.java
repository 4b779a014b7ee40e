/*
 * Gives a DefaultAdapter list of ProductOrder the order_all_item layout and an OrderAllHolder for
 * each row. The type string fixed at construction is passed to every holder, so all rows of one
 * adapter are bound with the same type.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.ui.holder.OrderAllHolder;

import java.util.List;

public class OrderAllAdapter extends DefaultAdapter<ProductOrder> {
    /**
     * Set once in the constructor and forwarded to each holder; it is not read anywhere else here.
     */
    private String mType;

    public OrderAllAdapter(List<ProductOrder> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<ProductOrder> getHolder(View v, int viewType) {
        return new OrderAllHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.order_all_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
