/*
 * Declares the contract for the sales order screen. The Model pages the order list and emits
 * MyResponse results for back-order, revoke and SMS calls. The Presenter passes the list and the
 * back-order and SMS responses to the matching View callbacks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.RevokeCheck;
import com.zc.clb.mvp.model.entity.Sales;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 订货Contract契约类
 * <p>
 * ================================================
 */
public interface SalesContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderSalesList(ArrayList<Sales> result);
        void startLoadMore();
        void endLoadMore();

        void renderBackOrderResult(MyResponse data);

        void renderSendSMSResult(MyResponse data);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * Paging is pageSize before pageNum.
         */
        Observable<ArrayList<Sales>> getSalesList(String orderNo, int pageSize, int pageNum);//订货列表

        /**
         * Its MyResponse goes to View.renderBackOrderResult.
         */
        Observable<MyResponse> BackOrder(String cancelOrder, String name, String reason);//回退订单

        Observable<RevokeCheck> revokeCheck(String orderNo, String type);//撤销订单查询  1快递 2自提
        /**
         * Takes the order number together with idcard, name and bank strings.
         */
        Observable<MyResponse> revokeOrder(String orderNo, String idcard, String name, String bank);//撤销订单

        /**
         * Its MyResponse goes to View.renderSendSMSResult.
         */
        Observable<MyResponse> sendSMS(String phone, String code);

    }

}
