/*
 * Declares the stock-count contract. It covers a paged stock list, adding stock by barcode,
 * deleting a line, updating a line's count and submitting the whole list. Delete and barcode entry
 * return the refreshed product list, while submit and update return Boolean flags.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface InventoryPDContract {
    interface View extends IView {
        void renderStockListResult(ArrayList<Product> dataList);
        void startLoadMore();
        void endLoadMore();
        void renderBarcodeListResult(ArrayList<Product> dataList);
        void renderSubmitStockResult(boolean success);
        void renderDeleteStockResult(ArrayList<Product> data);
        /**
         * The position is not part of updateStockNumber, so the caller must keep it until this
         * callback runs.
         */
        void renderUpdateStockNumberResult(Boolean success,int position);

    }
    interface Model extends IModel {
        Observable<ArrayList<Product>> GetStockList(String token, int pageIndex, int pageSize);
        /**
         * deleteStock and inStockByBarcode return the whole updated ArrayList of Product rather
         * than a flag.
         */
        Observable<ArrayList<Product>> deleteStock(String token, int id);
        Observable<ArrayList<Product>> inStockByBarcode(String token, String code);
        /**
         * submitStock takes the full List of Product in one call.
         */
        Observable<Boolean> submitStock(String token, List<Product> list);
        Observable<Boolean> updateStockNumber(String token, int id, int num);

    }
}
