/*
 * Declares the contract for the product list screen. The Model supplies paged products, the type
 * tree and the supplier list, and deletes products. The Presenter forwards each emitted list to
 * the matching View callback. startLoadMore and endLoadMore carry no message.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 商品Contract契约类
 * <p>
 * ================================================
 */
public interface ProductListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderProductListResult(ArrayList<Product> result);

        void deleteProductResult(boolean isSuccess, String msg);

        void productTreeResult(ArrayList<ProductType> data);

        void SupplierResult(ArrayList<Supplier> data);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * All filters are Strings, so prices and the type id reach the Model as text. Only
         * pageIndex and pageSize are ints, and they are given in that order.
         */
        Observable<ArrayList<Product>> getProductList(String name, String code, String buyPrice, String salePrice, String typeId, int pageIndex, int pageSize);//商品列表

        Observable<ArrayList<ProductType>> getProductTree(String id, int type);

        Observable<ArrayList<Supplier>> getSupplierList(String name, String code, int pageIndex, int pageSize);

        /**
         * Emits the raw BaseResponse, while View.deleteProductResult takes a boolean and a
         * message, so the Presenter must reduce the response to those two values.
         */
        Observable<ReceiveData.BaseResponse> deleteProduct(String id, int type);

    }

}
