/*
 * Pairs the product add/edit screen's callbacks with its server requests. Each Model method takes
 * the session token and returns an Observable. Each View callback takes the same type that one of
 * those requests emits: the unit list, the add or edit outcome, the barcode text or the product
 * detail. The two halves share no state; something outside this file must subscribe to a Model
 * request and pass its value to the View.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.Unit;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 商品新增编辑Contract契约类
 * <p>
 * ================================================
 */
public interface ProductAddEditContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getUnitResult(ArrayList<Unit> data);

        /**
         * Takes the Boolean emitted by Model.addProduct; editProductResult below does the same for
         * Model.editProduct.
         */
        void addProductResult(boolean isSuccess);

        void editProductResult(boolean isSuccess);

        /**
         * Takes the text emitted by Model.getBarCode, which needs nothing but the token.
         */
        void getBarCodeResult(String data);

        void getProductResult(Product data);
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * Emits the unit list that getUnitResult takes.
         */
        Observable<ArrayList<Unit>> getUnits(String token);//计量单位列表

        /**
         * Eighteen Strings passed by position. editProduct takes the same list with the product id
         * second and without start_inventory.
         */
        Observable<Boolean> addProduct(String token, String supplierid, String barcode, String nodaze, String is_minus, String name, String pym, String spec, String unit, String bcatid, String scatid, String purchase_price, String sell_price, String member_price, String brandid, String start_inventory, String is_remind, String remind);//商品新增

        Observable<Boolean> editProduct(String token, String id, String supplierid, String barcode, String nodaze, String is_minus, String name, String pym, String spec, String unit, String bcatid, String scatid, String purchase_price, String sell_price, String member_price, String brandid, String is_remind, String remind);//商品编辑

        Observable<String> getBarCode(String token);//商品条形码

        /**
         * Besides editProduct, the only request that needs a product id besides the token.
         */
        Observable<Product> getProduct(String token, String id);//商品详情

    }

}
