/*
 * Adapts a list of Booking entries to one row layout, handing the type string received at
 * construction to each BookingHolder so the holder can vary how it binds a row.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.ui.holder.BookingHolder;

import java.util.List;

public class BookingAdapter extends DefaultAdapter<Booking> {

    private String mType;

    public BookingAdapter(List<Booking> infos, String infosType) {
        super(infos);

        mType = infosType;
    }

    @Override
    public BaseHolder<Booking> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder class.
        return new BookingHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.booking_item;
    }

    @Override
    protected void onBindHeaderView(View headerView) {

    }

    @Override
    protected void onBindFooterView(View footerView) {

    }
}
