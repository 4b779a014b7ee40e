/*
 * Declares the contract for adding and editing a supplier. The Model loads one supplier, adds one
 * or edits one. Add and edit emit a Boolean that the Presenter passes to the matching View
 * callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

/**
 * ================================================
 * 商品供应商编辑Contract契约类
 * <p>
 * ================================================
 */
public interface SupplierAddEditContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getSupplierResult(Supplier data);

        void addSupplierResult(boolean isSuccess);

        void editSupplierResult(boolean isSuccess);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * Both the id and the type are Strings.
         */
        Observable<Supplier> getSupplier(String id, String type);//详情

        /**
         * Takes eight String fields, including the bank name and number.
         */
        Observable<Boolean> addSupplier(String name, String code, String contact, String phone, String address, String bankName, String bankNo, String remark);//新增

        /**
         * Takes the same fields in the same order as addSupplier, with id placed first.
         */
        Observable<Boolean> editSupplier(String id, String name, String code, String contact, String phone, String address, String bankName, String bankNo, String remark);//编辑

    }

}
