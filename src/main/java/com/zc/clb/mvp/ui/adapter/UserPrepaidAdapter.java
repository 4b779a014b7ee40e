/*
 * Shows a list of Prepaid records, one UserPrepaidHolder per user_prepaid_item view, and keeps no
 * state of its own, so all binding work sits in the holder.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Prepaid;
import com.zc.clb.mvp.ui.holder.UserPrepaidHolder;

import java.util.List;

/**
 * A member's recharges: UserPrepaidHolder on user_prepaid_item.
 */
public class UserPrepaidAdapter extends DefaultAdapter<Prepaid> {
    public UserPrepaidAdapter(List<Prepaid> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Prepaid> getHolder(View v, int viewType) {
        // Every view type gets the same holder, just as getLayoutId ignores viewType.
        return new UserPrepaidHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.user_prepaid_item;
    }

    /**
     * Header and footer bind to nothing here.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
