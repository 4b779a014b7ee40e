/*
 * Declares the inventory contract. It covers a product type tree, a filtered and paged product
 * list with load-more hooks, and a paged supplier list. It also has a two-step break pair:
 * BreakUpProduct fetches a Break by product id, and BreakGo submits product fields and reports a
 * Boolean.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Break;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface InventoryContract {
    interface View extends IView {
        void endLoadMore();
        void startLoadMore();
        void productTreeResult(ArrayList<ProductType> data);
        void renderProductListResult(ArrayList<Product> list);
        void BreakUpProductResult(Break data);
        void BreakGoResult(Boolean success);
        void SupplierResult(ArrayList<Supplier> list);

    }
    interface Model extends IModel {
        Observable<ArrayList<ProductType>> getProductTree(String token, int type);
        /**
         * The filters key, typeId, ppId, gysId and gg are all passed as Strings, followed by the
         * int pageIndex and pageSize.
         */
        Observable<ArrayList<Product>> getProductList(String token, String key, String typeId, String ppId, String gysId, String gg,
                                                      int pageIndex, int pageSize);
        Observable<Break> BreakUpProduct(String token, int id);
        /**
         * productId is an int and every other product field is a String.
         */
        Observable<Boolean> BreakGo(String token, int productId, String productName, String norms, String productType, String dw, String factory, String gys);
        Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int pageIndex, int pageSize);
    }
}
