/*
 * Gives a DefaultAdapter list of MyOrder the my_order_common_item layout and a MyOrderCommonHolder
 * for each row. The type string fixed at construction is passed to every holder, so one adapter
 * instance binds all of its rows the same way.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.ui.holder.MyOrderCommonHolder;

import java.util.List;

public class MyOrderCommonAdapter extends DefaultAdapter<MyOrder> {

    /**
     * Set once in the constructor and forwarded to each holder; it is not read anywhere else here.
     */
    private String mType;

    public MyOrderCommonAdapter(List<MyOrder> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<MyOrder> getHolder(View v, int viewType) {
        return new MyOrderCommonHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.my_order_common_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
