package com.zc.clb.mvp.ui.fragment;

import com.zc.clb.mvp.contract.OutboundContract;

/**
 * A BaseFragment1 list tab whose host hands every page back through updateData (bookings, books,
 * stock-in, orders).
 */
public abstract class BaseFragment3 extends BaseFragment1 implements OutboundContract.BaseView {

    public abstract void updateData(Object object);
}
