/*
 * Declares the contract for the cart and order confirmation screens. The Model lists cart and
 * confirmation items, changes quantities, lists addresses, deletes items and commits an order. The
 * Presenter reduces BaseResponse results to the boolean-and-message View callbacks, and passes
 * lists and the OrderResult through directly.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.OrderResult;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 购买Contract契约类
 * <p>
 * ================================================
 */
public interface ShoppingCartContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderProductListResult(ArrayList<CartBean> result);

        void renderProductConfirmResult(ArrayList<CartBean> result);

        /**
         * Fed from the BaseResponse of ChangeCartNumber.
         */
        void ChangeCartNumberResult(boolean isC, String msg);


        void AddressListResult(ArrayList<Address> result);

        void deleteProductResult(boolean isSuccess, String msg);

        void renderCommitOrderResult(OrderResult data);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        Observable<ArrayList<CartBean>> getCartProductList(String keyword);//产品将入货单商品列表

        /**
         * Takes an id in addition to the keyword used by getCartProductList.
         */
        Observable<ArrayList<CartBean>> getCartConfirmList(String keyword, String id);//产品入货单确认商品列表

        /**
         * Both the new number and the type are ints.
         */
        Observable<ReceiveData.BaseResponse> ChangeCartNumber(String id, int number, int type);//修改购物车数量

        Observable<ArrayList<Address>> getAddressList(String keyword, String id);//地址列表

        /**
         * Besides the id and type, it takes a keyword and an address id.
         */
        Observable<ReceiveData.BaseResponse> deleteCartProduct(String id, int type, String keyword, String addressId);//删除购物车商品

        /**
         * All seven arguments are Strings, including two separate keywords, so argument order is
         * the only thing keeping them apart.
         */
        Observable<OrderResult> commitOrder(String id, String keyword, String name, String addressId, String phone, String address, String keyword1);//提交订单（立即购买，购物车商品订单）

    }

}
