/*
 * Declares the registration contract. The Model's getCode requests a code for a phone number, and
 * register submits six strings. Both emit a BaseResponse. The View exposes its RxPermissions so
 * the Presenter can request permissions, and receives the code and registration results.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.Observable;

/**
 * ================================================
 * 注册Contract契约类
 * <p>
 * ================================================
 */
public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void RenderCodeResult(String code, String msg);

        /**
         * Returns the view's RxPermissions instance, which the Presenter uses to make its
         * permission request.
         */
        RxPermissions getRxPermissions();

        void onRequestPermissionSuccess(String msg);

        /**
         * Receives the whole BaseResponse from register, not a reduced flag.
         */
        void RenderRegisterResult(ReceiveData.BaseResponse data);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {
        /**
         * The first argument is the type string, and the phone number comes second.
         */
        Observable<ReceiveData.BaseResponse> getCode(String type, String phone);//发验证码

        Observable<ReceiveData.BaseResponse> register(String phone, String code, String password, String name, String inviteCode, String mName);//注册

    }

}
