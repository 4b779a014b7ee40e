/*
 * Declares the two interfaces that a product transfer screen and its data layer agree on. The
 * Model side returns an RxJava Observable for each server request. The View side has one callback
 * for each kind of result, so that whatever subscribes to a Model call can pass the value on.
 * Every Model method takes the session token first. The edit calls on the temporary list (change,
 * increase, decrease, add) emit a product list, while delete and clear emit only a Boolean.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface TransfersContract {
    /**
     * Result callbacks for the screen. startLoadMore and endLoadMore take no data, unlike every
     * other method here, which receives a list or a Boolean.
     */
    interface View extends IView {
        void renderProductListResult(ArrayList<Product> product);
        void endLoadMore();
        void startLoadMore();
        void changeNumberResult(ArrayList<Product> product);
        void jionTempListResult(ArrayList<Product> product);
        void incJoinTempResult(ArrayList<Product> product);
        void decJoinTempResult(ArrayList<Product> product);
        void delJoinTempResult(boolean result);
        void clearJoinTempResult(boolean result);
        void confirmJoinResult(ArrayList<Product> product);
        void SupplierResult(ArrayList<Supplier> data);
        void productTreeResult(ArrayList<ProductType> data);
        void toShopListsResult(ArrayList<Shop> data);
        void doJoinTempResult(ArrayList<Product> product);
    }

    interface Model extends IModel {

        /**
         * All filters arrive as Strings, while paging uses page as the page number and rollPage as
         * the number of rows per page.
         */
        Observable<ArrayList<Product>> transfersAddLists(String token, String key, String serialNumber, String type
                , String supplierId, String shopId, int page, int rollPage);
        Observable<ArrayList<Product>> changeNumber(String token, int id, int num);
        Observable<ArrayList<Product>> transfersTempList(String token);
        Observable<ArrayList<Product>> incTransfersTemp(String token, int id);
        Observable<ArrayList<Product>> doTransfersTemp(String token, int id);
        Observable<ArrayList<Product>> decTransfersTemp(String token, int id);
        /**
         * These two calls emit only a success flag, so a caller that needs the remaining list must
         * fetch it again, for example with transfersTempList.
         */
        Observable<Boolean> delTransfersTemp(String token, int id);
        Observable<Boolean> clearTransfersTemp(String token);
        /**
         * Needs both the outgoing and the incoming shop id as Strings, and emits a product list
         * rather than a flag.
         */
        Observable<ArrayList<Product>> confirmTransfers(String token, String outShopId, String inShopId);
        Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int page, int rollPage);
        Observable<ArrayList<ProductType>> getProductTree(String token, int shopId);
        Observable<ArrayList<Shop>> toShopLists(String token);
     }
}
