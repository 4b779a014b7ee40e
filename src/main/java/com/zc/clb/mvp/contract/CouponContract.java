/*
 * Declares a paged coupon list with load-more hooks, plus a code request whose Boolean result goes
 * to renderGetCodeResult.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Coupon;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CouponContract {
    interface View extends IView {
        void renderCouponListResult(ArrayList<Coupon> dataList);
        void startLoadMore();
        void endLoadMore();
        void renderGetCodeResult(boolean success);
    }
    interface Model extends IModel {
        Observable<ArrayList<Coupon>> getCouponList(String token, int pageIndex, int pageSize);
        /**
         * getCode takes a phone and a type but no token.
         */
        Observable<Boolean> getCode(String phone, String type);
    }
}
