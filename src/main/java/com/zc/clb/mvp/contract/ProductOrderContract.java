/*
 * Declares the contract for the product order screens. getOrderList filters by a date range, order
 * number, phone and status and is paged by index and size. The other three Model calls each take
 * an id and an int type and emit a Boolean, which the Presenter passes to the matching View result
 * callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.ProductOrder;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 商品订单Contract契约类
 * <p>
 * ================================================
 */
public interface ProductOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface BaseView extends IView {

        void showLoading(String msg);

        void hideLoading(String msg);

        void startLoadMore(String msg);

        void endLoadMore(String msg);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        Observable<ArrayList<ProductOrder>> getOrderList(String startDate, String endDate, String orderNo, String phone, String status, int pageIndex, int pageSize);//商品订单列表

        /**
         * The delete, send and finish calls share one shape: an id, an int type and a Boolean
         * result.
         */
        Observable<Boolean> delOrder(String id, int type);

        Observable<Boolean> sendOrder(String id, int type);

        Observable<Boolean> finishedOrder(String id, int type);

    }

    interface View extends OutboundContract.BaseView {
        void getOrderListResult(ArrayList<ProductOrder> result, String msg);

        /**
         * Unlike sendOrderResult and finishedOrderResult, this callback also takes a string
         * alongside the flag.
         */
        void delOrderResult(boolean isD, String s);

        void sendOrderResult(boolean isS);

        void finishedOrderResult(boolean isF);

    }

}
