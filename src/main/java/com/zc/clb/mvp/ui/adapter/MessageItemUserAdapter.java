/*
 * Gives a DefaultAdapter list of UserInfo the message_one_list_item layout and a
 * MessageItemUserHolder for each row. The act string given at construction is handed on to every
 * holder.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.holder.MessageItemUserHolder;

import java.util.List;

public class MessageItemUserAdapter extends DefaultAdapter<UserInfo> {

    /**
     * Passed unchanged to each holder; this adapter never reads it itself.
     */
    private String act;

    public MessageItemUserAdapter(List<UserInfo> infos, String act) {
        super(infos);
        this.act = act;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_one_list_item;
    }

    @Override
    public BaseHolder<UserInfo> getHolder(View v, int viewType) {
        // Each new holder gets the same act value, so all rows are bound in one mode.
        MessageItemUserHolder holder = new MessageItemUserHolder(v, act);
        return holder;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
