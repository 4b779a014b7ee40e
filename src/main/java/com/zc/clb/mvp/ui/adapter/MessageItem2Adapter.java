/*
 * Gives a DefaultAdapter list of PetInfo its row layout and holder type. DefaultAdapter inflates
 * message_two_list_item for each row, and MessageItem2Holder binds one PetInfo to it; the list
 * passed in goes straight to the superclass.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.ui.holder.MessageItem2Holder;

import java.util.List;

public class MessageItem2Adapter extends DefaultAdapter<PetInfo> {

    public MessageItem2Adapter(List<PetInfo> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_two_list_item;
    }

    @Override
    public BaseHolder<PetInfo> getHolder(View v, int viewType) {
        // Every view type gets the same holder, which matches the single layout returned by
        // getLayoutId.
        MessageItem2Holder holder = new MessageItem2Holder(v);
        return holder;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
