/*
 * Drives the reminder messages screen: the Model lists reminders by type and store, fetches a
 * Remind for the token, and sends a reminder or an SMS for a reminder id, each as an Observable.
 * The View gets the list, the Remind and a Boolean for each send.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.mvp.model.entity.RemindItem;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 消息列表
 */
public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderRemindList(ArrayList<RemindItem>data);
        void renderRemind(Remind data);
        void renderSendRemindResult(Boolean data);
        void renderSendSMSResult(Boolean data);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<RemindItem>> getRemindList(String token, String remindType, String storeId);
        Observable<Remind> getRemind(String token);
        Observable<Boolean> sendRemind(String token, int remindId);
        Observable<Boolean> sendSMS(String token, int remindId, String message);
    }
}
