/*
 * Adapts a list of CardInfo entries for the base adapter, inflating member_card_item for every row
 * and binding each one through a CardItemHolder built from that row's view.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.ui.holder.CardItemHolder;

import java.util.List;

public class CardAdapter extends DefaultAdapter<CardInfo> {

    public CardAdapter(List<CardInfo> infos) {
        super(infos);
    }

    /**
     * viewType is ignored, so all rows share one holder class and one layout.
     */
    @Override
    public BaseHolder<CardInfo> getHolder(View v, int viewType) {
        CardItemHolder holder = new CardItemHolder(v);
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.member_card_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
