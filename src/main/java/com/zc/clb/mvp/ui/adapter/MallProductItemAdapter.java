/*
 * Binds MallProduct items to mall_product_item rows through DefaultAdapter. The context and
 * ItemClickListener given to the constructor are handed to every MallProductItemHolder, so the row
 * actions reach the screen that created the adapter. One layout serves all view types, and the
 * header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.holder.MallProductItemHolder;

import java.util.List;

public class MallProductItemAdapter extends DefaultAdapter<MallProduct> {
    private Context mContext;
    private ItemClickListener mListener;

    public MallProductItemAdapter(List<MallProduct> list, Context context, ItemClickListener listener) {
        super(list);
        mContext = context;
        mListener = listener;
    }

    @Override
    public BaseHolder<MallProduct> getHolder(View v, int viewType) {
        return new MallProductItemHolder(v, mContext, mListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mall_product_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }

    /**
     * Row actions: goDetail takes the tapped product, and addToCart also takes the view the action
     * came from.
     */
    public interface ItemClickListener {
        void goDetail(MallProduct item);
        void addToCart(MallProduct item, View view);
    }
}
