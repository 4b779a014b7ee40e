/*
 * Adapts a list of CardConsumption.item entries, inflating today_card_consumption for every row
 * and binding each through a CardConsumptionItemHolder; header and footer hooks bind nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.mvp.ui.holder.CardConsumptionItemHolder;

import java.util.List;

public class CardConsumptionAdapter extends DefaultAdapter<CardConsumption.item> {

    public CardConsumptionAdapter(List<CardConsumption.item> infos) {
        super(infos);
    }

    /**
     * The view type is not consulted, so every row, whatever its type, gets the same holder.
     */
    @Override
    public BaseHolder<CardConsumption.item> getHolder(View v, int viewType) {
        return new CardConsumptionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.today_card_consumption;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
