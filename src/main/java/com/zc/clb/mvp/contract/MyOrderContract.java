/*
 * Manages the user's orders: the Model lists orders by status, commits an order for an address and
 * type, and deletes, finishes or sends an order by id, and the View receives each result. Its View
 * extends OutboundContract.BaseView rather than the nested BaseView declared here, so its loading
 * calls come from that interface.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.OrderResult;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 我的订单
 */
public interface MyOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends OutboundContract.BaseView {
        void getOrderListResult(ArrayList<MyOrder> data,String msg);

        void commitOrderResult(OrderResult data);

        void delOrderResult(boolean success,String msg);

        void finishedOrderResult(boolean success);

        void sendOrderResult(boolean success);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         *
         * @param status 订单状态
         */
        Observable<ArrayList<MyOrder>> getOrderList(String token,String status, int pageSize, int pageIndex);

        Observable<OrderResult> commitOrder(String token,int addressId,int type);

        Observable<Boolean> delOrder(String token,int id);

        Observable<Boolean> finishedOrder(String token,int id);

        Observable<Boolean> sendOrder(String token,int id);
    }

    /**
     * Declares String-keyed loading and load-more calls, the same set MyOrderContract.View already
     * gets from OutboundContract.BaseView.
     */
    interface BaseView extends IView{
        void hideLoading(String who);

        void showLoading(String who);

        void startLoadMore(String who);

        void endLoadMore(String who);
    }
}
