/*
 * Declares the contract for picking a payment method. The Model's getUnifiedOrder takes an app id,
 * an order-ids string and an open id and emits a UnifiedOrder, which the Presenter passes to
 * View.getUnifiedOrderResult.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.UnifiedOrder;

import io.reactivex.Observable;

/**
 * ================================================
 * 订货选择支付方式Contract契约类
 * <p>
 * ================================================
 */
public interface PaySelectContract {
    //网络
    interface Model extends IModel {
        Observable<UnifiedOrder> getUnifiedOrder(String appid, String orderids, String openid);
    }

    //presenter与view
    interface View extends IView {
        void getUnifiedOrderResult(UnifiedOrder data);
    }

}
