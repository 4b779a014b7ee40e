/*
 * Binds JHTJBean items to jhtj_item rows through DefaultAdapter, with one JHTJItemHolder per row
 * and one layout for all view types; the header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.JHTJBean;
import com.zc.clb.mvp.ui.holder.JHTJItemHolder;

import java.util.List;

public class JHTJAdapter extends DefaultAdapter<JHTJBean> {

    public JHTJAdapter(List<JHTJBean> orders) {
        super(orders);
    }

    @Override
    public BaseHolder<JHTJBean> getHolder(View v, int viewType) {
        return new JHTJItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.jhtj_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
