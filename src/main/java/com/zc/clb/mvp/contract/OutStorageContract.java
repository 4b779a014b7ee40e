/*
 * Drives stock-out entry through a temporary product list. The Model searches products with
 * filters, loads the product tree and suppliers, and reads, adds to, increments, decrements, sets
 * the count of, deletes from, clears and confirms that list. Most temp-list calls return a product
 * list, which the matching View callback receives.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface OutStorageContract {
    interface View extends IView {
        void renderProductListResult(ArrayList<Product> data);
        void productTreeResult(ArrayList<ProductType>data);
        void jionTempListResult(ArrayList<Product> data);

        void incJoinTempResult(ArrayList<Product> data);

        void decJoinTempResult(ArrayList<Product> data);

        void doJoinTempResult(ArrayList<Product> data);

        void delJoinTempResult(boolean data);

        void startLoadMore();
        void endLoadMore();

        void SupplierResult(ArrayList<Supplier> data);

        void confirmJoinResult(ArrayList<Product> data);

        void changeNumberResult(ArrayList<Product> data);

        void clearJoinTempResult(boolean b);
    }

    interface Model extends IModel {
        Observable<ArrayList<Product>> decreaseAddLists(String token, String goodsName, String pharmBrandId, String agentId, String animalKindId, String entityCategoryId, int page, int count);


        Observable<ArrayList<ProductType>> getProductTree( String token,int parentId);

        Observable<ArrayList<Product>> outBoundTempList(String token);

        Observable<ArrayList<Product>> doOutBoundTemp(String token, int id);

        Observable<ArrayList<Product>> incOutBoundTemp(String token, int id);

        Observable<ArrayList<Product>> decOutBoundTemp(String token, int id);

        /**
         * Deleting and clearing return only a Boolean, so the View gets no new list from
         * delJoinTempResult or clearJoinTempResult.
         */
        Observable<Boolean> delOutBoundTemp(String token, int id);

        Observable<ArrayList<Supplier>> getSupplierList(String token, String keyword, int page, int pageSize);

        Observable<ArrayList<Product>> confirmJoin(String token, String remark, String pickName);

        /**
         * Sets an item's quantity to num directly, where the inc and dec calls adjust it.
         */
        Observable<ArrayList<Product>> changeNumber(String token, int id, int num);

        Observable<Boolean> clearOutBoundTemp(String token);
    }
}
