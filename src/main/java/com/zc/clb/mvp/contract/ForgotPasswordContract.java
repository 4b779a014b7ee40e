/*
 * Declares the forgotten-password flow: requesting a code, then setting a new password with that
 * code. Neither call takes a token. Both return the raw ReceiveData.BaseResponse, and the View
 * receives a result string and a message string.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.Observable;

public interface ForgotPasswordContract {
    interface View extends IView {
        void RenderCodeResult(String result,String message);
        void RenderModifyResult(String result,String message);
    }
    interface Model extends IModel {
        Observable<ReceiveData.BaseResponse> getCode(String phone,String type);
        Observable<ReceiveData.BaseResponse> ModifyPWD(String phone,String code,String newPassWord);
    }
}
