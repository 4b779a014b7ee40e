/*
 * Plugs the confirmation screen's order groups into the DefaultAdapter base. Each row is a
 * ShoppingCartHolder on shopping_confirm_item. The context given at construction goes to every
 * holder, so the holders can open the salesman picker on that screen. The header and footer hooks
 * are empty.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.ui.holder.ShoppingCartHolder;

import java.util.List;

/**
 * One order group per supplier on the order confirmation: ShoppingCartHolder on
 * shopping_confirm_item, given the screen's context for its salesman picker.
 */
public class ShoppingConfirmAdapter extends DefaultAdapter<CartBean> {
    /**
     * Held for the adapter's whole life and shared by all of its holders.
     */
    private Context mContext;

    public ShoppingConfirmAdapter(List<CartBean> infos, Context context) {
        super(infos);
        mContext = context;
    }

    @Override
    public BaseHolder<CartBean> getHolder(View v, int viewType) {
        return new ShoppingCartHolder(v, mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.shopping_confirm_item;
    }

    /**
     * Nothing is bound to a header or footer.
     */
    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
