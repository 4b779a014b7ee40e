/*
 * Feeds UserInfo rows into user_item views through UserItemHolder, handing every holder the same
 * badge resource, colour and sort code, which are fixed at construction, so showing another tab's
 * look needs a new adapter.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.holder.UserItemHolder;

import java.util.List;

/**
 * Members of one sort tab: UserItemHolder on user_item, each given the tab's badge background,
 * badge colour and sort code.
 */
public class UserAdapter extends DefaultAdapter<UserInfo> {
    private int mRid;
    private int mColor;
    private String mSort;

    /**
     * rid and color reach each holder unchanged; a value of 0 gets no special handling here.
     */
    public UserAdapter(List<UserInfo> infos, int rid, int color, String sort) {
        super(infos);
        mRid = rid;
        mColor = color;
        mSort = sort;
    }

    @Override
    public BaseHolder<UserInfo> getHolder(View v, int viewType) {
        return new UserItemHolder(v, mRid, mColor, mSort);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.user_item;
    }

    /**
     * No header or footer binding happens here; these two overrides only fill in what
     * DefaultAdapter requires.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
