/*
 * Declares the password-change call. It returns the raw ReceiveData.BaseResponse, and the View
 * receives a result string and a message string.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.Observable;

public interface ChangePasswordContract {
    interface View extends IView {
        void ChangePWDResult(String result,String message);
    }
    interface Model extends IModel {
        Observable<ReceiveData.BaseResponse> ChangePWD(String token,String oldPassWord,String newPassWord,String confirmPassWord);
    }
}
