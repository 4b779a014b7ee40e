/*
 * Declares the contract for the supplier list screen. The Model pages suppliers by name and code
 * and deletes one supplier. The list and the delete outcome go to the matching View callbacks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Supplier;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 商品供应商Contract契约类
 * <p>
 * ================================================
 */
public interface SupplierContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void deleteSupplierResult(boolean isSuccess, String msg);

        void renderSupplierListResult(ArrayList<Supplier> result);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {
        /**
         * Paging is pageIndex then pageSize.
         */
        Observable<ArrayList<Supplier>> getSupplierList(String name, String code, int pageIndex, int pageSize);//供应商列表

        /**
         * The BaseResponse must be reduced to the boolean and message that
         * View.deleteSupplierResult takes.
         */
        Observable<ReceiveData.BaseResponse> deleteSupplier(String id, int type);//删除

    }

}
