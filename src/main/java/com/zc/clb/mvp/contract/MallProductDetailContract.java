/*
 * Supports a product detail page: the Model fetches one product for a store, the current cart and
 * an add-to-cart request, each as an Observable, and the View receives each result through its
 * matching callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;

import io.reactivex.Observable;

public interface MallProductDetailContract {

    interface View extends IView {
        void getProductResult(MallProduct product);

        void getCartInfoResult(CartInfo info);

        void addProductResult(AddCartBean info);
    }

    interface Model extends IModel {
        Observable<MallProduct> getProduct(String token, int productId, int storeId);
        Observable<CartInfo> getCartInfo(String token);

        Observable<AddCartBean> addProduct(String token,int productId,int storeId,int quantity);

    }
}
