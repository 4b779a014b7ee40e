/*
 * Declares the login screen's MVP pair: the Model exposes login and verification-code requests as
 * RxJava Observables, and the View receives their outcomes through callbacks. Whatever connects
 * them has to subscribe to those Observables, and the LoginEntity that login emits is the same
 * type gotoMain takes.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.LoginEntity;
import com.zc.clb.mvp.model.entity.LoginUser;

import io.reactivex.Observable;

/**
 * 登录页面
 */
public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void RenderCodeResult(String code,String msg);
        void showConfirm(LoginUser info);
        /**
         * Exposes the view's RxPermissions so permission requests run against it, with
         * onRequestPermissionSuccess as the callback that takes the permission string.
         */
        RxPermissions getRxPermissions();
        void onRequestPermissionSuccess(String permission);
        void gotoMain(LoginEntity info);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<LoginEntity> login(String phone, String code, String szIMEI, String appVersion, String tokenId);
        Observable<ReceiveData.BaseResponse> getCode(String phone,String type);
    }
}
