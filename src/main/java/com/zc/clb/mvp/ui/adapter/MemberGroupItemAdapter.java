/*
 * Binds MemberGroup items to member_group_item rows through DefaultAdapter, with one
 * MemberGroupItemHolder per row and one layout for every view type; the header and footer hooks do
 * nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.mvp.ui.holder.MemberGroupItemHolder;

import java.util.List;

public class MemberGroupItemAdapter extends DefaultAdapter<MemberGroup> {

    public MemberGroupItemAdapter(List<MemberGroup> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<MemberGroup> getHolder(View v, int viewType) {
        return new MemberGroupItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.member_group_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
