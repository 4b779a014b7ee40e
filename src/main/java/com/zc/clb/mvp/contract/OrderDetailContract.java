/*
 * Loads one order's details by id and changes its state: the Model returns a ProductOrder or a
 * Boolean, and the View renders the order or the outcome of the change.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.ProductOrder;

import io.reactivex.Observable;

/**
 * 订单详情
 */
public interface OrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getOrderDetailResult(ProductOrder data);

        void changeOrderStateResult(boolean success);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ProductOrder> getOrderDetail(String token, int id);

        Observable<Boolean> changeOrderState(String token, int id, int state );
    }
}
