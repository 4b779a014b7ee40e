/*
 * Supplies a list of SCActivity entries to the base adapter and has every row, whatever its view
 * type, inflated from one item layout and bound by an ActivityItemHolder that receives the integer
 * type passed at construction.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.ui.holder.ActivityItemHolder;

import java.util.List;

public class ActivityAdapter extends DefaultAdapter<SCActivity> {

    /**
     * Not read here; it is passed unchanged to each holder that getHolder creates.
     */
    private int mType;

    public ActivityAdapter(List<SCActivity> infos, int infosType) {
        super(infos);
        mType = infosType;
    }

    @Override
    public BaseHolder<SCActivity> getHolder(View v, int viewType) {
        return new ActivityItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

}
