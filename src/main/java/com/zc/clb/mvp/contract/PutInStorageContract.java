/*
 * Declares the contract for the put-in-storage screen. Most Model calls edit a temporary bill
 * identified by a bill number and emit the bill's resulting Product list. Every Model method has a
 * View callback with a matching name, and the Presenter forwards each emission there. The product
 * tree and supplier list feed the filters used by getProductList.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 商品入库Contract契约类
 * <p>
 * ================================================
 */
public interface PutInStorageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the paged products from getProductList.
         */
        void renderProductListResult(ArrayList<Product> result);

        void decJoinTempResult(ArrayList<Product> data);

        /**
         * Delete and clear report only a boolean, while the other bill edits report the updated
         * product list.
         */
        void delJoinTempResult(boolean isSuccess);

        void clearJoinTempResult(boolean isSuccess);

        void incJoinTempResult(ArrayList<Product> data);

        void doJoinTempResult(ArrayList<Product> data);

        void confirmJoinResult(ArrayList<Product> data);

        void updateNumberResult(ArrayList<Product> data);

        void productTreeResult(ArrayList<ProductType> data);

        void SupplierResult(ArrayList<Supplier> data);

        void jionTempListResult(ArrayList<Product> data);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * Takes a supplierId filter on top of the filters used in ProductListContract's
         * getProductList; paging is index then size.
         */
        Observable<ArrayList<Product>> getProductList(String name, String code, String buyPrice, String salePrice, String typeId, String supplierId, int pageIndex, int pageSize);//商品列表

        /**
         * Both decJoinTemp and incJoinTemp take the bill number and a count and emit the updated
         * list.
         */
        Observable<ArrayList<Product>> decJoinTemp(String billNo, int num);//入库单数量减

        /**
         * The product id is an int here, while doJoinTemp takes its productId as a String, so the
         * same id travels as different types.
         */
        Observable<Boolean> delJoinTemp(String id, int productId);//入库单移除

        Observable<Boolean> clearJoinTemp(String billNo);//入库单清空

        Observable<ArrayList<Product>> incJoinTemp(String billNo, int num);//入库单数量加

        /**
         * buyPrice is passed as an int.
         */
        Observable<ArrayList<Product>> doJoinTemp(String productId, int buyPrice);//加入入库单

        /**
         * total is passed as a String together with the bill number and supplier id.
         */
        Observable<ArrayList<Product>> confirmJoin(String billNo, String supplierId, String total);//确认入库

        /**
         * Takes both num and quantity as ints, alongside the id.
         */
        Observable<ArrayList<Product>> updateNumber(String id, int num, int quantity);

        Observable<ArrayList<ProductType>> getProductTree(String id, int is_compose);//类型树列表 交叉传值 0否 1是

        Observable<ArrayList<Supplier>> getSupplierList(String name, String code, int pageIndex, int pageSize);//供应商列表

        /**
         * The bill number parameter here is spelled billno, and the result goes to
         * View.jionTempListResult.
         */
        Observable<ArrayList<Product>> jionTempList(String billno);//入库单列表

    }

}
