/*
 * Shows an order's products: the Model fetches MallProduct items for one order id in a single call
 * with no paging arguments, and the View renders them and brackets load-more.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.MallProduct;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 我的订单的详情
 */
public interface MyOrderDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void ProductListResult(ArrayList<MallProduct>data);
        void startLoadMore();
        void endLoadMore();
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<MallProduct>> getProductList(String token, int orderId);
    }
}
