/*
 * Binds DaiLiShang items to dai_li_shang_item rows through DefaultAdapter. The type string given
 * to the constructor is passed unchanged to every DaiLiShangHolder, so one adapter shows all its
 * rows in one mode. Every view type uses the same layout, and the header and footer hooks do
 * nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.ui.holder.DaiLiShangHolder;

import java.util.List;

public class DaiLiShangAdapter extends DefaultAdapter<DaiLiShang> {
    /**
     * Fixed for the adapter's lifetime; there is no setter, so a different type needs a new
     * adapter.
     */
    private String mType;
    public DaiLiShangAdapter(List<DaiLiShang> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<DaiLiShang> getHolder(View v, int viewType) {
        return new DaiLiShangHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dai_li_shang_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
