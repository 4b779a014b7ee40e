/*
 * Gives a DefaultAdapter list of Product its row layout and holder type. DefaultAdapter inflates
 * message_three_list_item for each row, and MessageItem3Holder binds one Product to it; the list
 * passed in goes straight to the superclass.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.holder.MessageItem3Holder;

import java.util.List;

public class MessageItem3Adapter extends DefaultAdapter<Product> {

    public MessageItem3Adapter(List<Product> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_three_list_item;
    }

    @Override
    public BaseHolder<Product> getHolder(View v, int viewType) {
        // Every view type gets the same holder, which matches the single layout from getLayoutId.
        MessageItem3Holder holder = new MessageItem3Holder(v);
        return holder;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

}
