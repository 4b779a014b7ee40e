/*
 * Declares the contract for the service detail and edit screen. The Model loads one service, adds
 * or edits a service, and fetches a bar code string. Each result goes to the View callback with
 * the matching name.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Service;

import io.reactivex.Observable;

/**
 * ================================================
 * 服务Contract契约类
 * <p>
 * ================================================
 */
public interface ServiceContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getServiceResult(Service data);

        void addServiceResult(boolean isSuccess);

        void editServiceResult(boolean isSuccess);

        void getBarCodeResult(String data);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * The flag is a String, not an int.
         */
        Observable<Service> getService(String serviceId, String flag);//服务详情

        /**
         * Every field, including price and status, is passed as a String.
         */
        Observable<Boolean> addService(String serviceName, String serviceCode, String serviceTypeId, String servicePrice, String serviceUnit, String serviceRemark, String status, String barCode);//服务新增

        /**
         * Takes the same fields in the same order as addService, with serviceId placed first.
         */
        Observable<Boolean> editService(String serviceId, String serviceName, String serviceCode, String serviceTypeId, String servicePrice, String serviceUnit, String serviceRemark, String status, String barCode);//服务编辑

        /**
         * The bar code arrives as a plain String, which goes to View.getBarCodeResult.
         */
        Observable<String> getBarCode(String id);//服务条形码

    }

}
