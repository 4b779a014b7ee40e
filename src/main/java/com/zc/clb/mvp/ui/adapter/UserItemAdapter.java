package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.mvp.ui.holder.SwipeUserHolder;

import java.util.List;

/**
 * The member being served at the cashier: SwipeUserHolder on swipe_user_item, its badge showing
 * the balance, and the swipe menu's edit to drop the member.
 */
public class UserItemAdapter extends DefaultAdapter<UserInfo> {
    public UserItemAdapter(List<UserInfo> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<UserInfo> getHolder(View v, int viewType) {
        return new SwipeUserHolder(v, 0, 0, MembersFragment.arrSort[1]);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.swipe_user_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
