/*
 * Declares a single message-send call whose Boolean result goes to renderAddMessageResult.
 * targetType is an int, while WxOrSMS is passed as a String.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddMessageContract {
    interface View extends IView {
        void renderAddMessageResult(Boolean success);
    }
    interface Model extends IModel {
        Observable<Boolean> AddMessage(String token, int targetType, String message, String WxOrSMS, String orderNo, String customer);
    }
}
