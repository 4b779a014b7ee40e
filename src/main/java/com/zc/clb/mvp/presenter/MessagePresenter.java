/*
 * Drives the message screen: counts of each reminder type, the reminder list for a date range, and
 * sending one reminder or an SMS reminder. The count and list requests retry once after a delay
 * before they fail, while the two send calls never retry. Only the list load shows and hides the
 * loading indicator, using the stream's own subscribe and terminate hooks. getToActivity exposes
 * the front activity from the app manager so that dialogs can be shown on it.
 */
package com.zc.clb.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MessageContract;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.mvp.model.entity.RemindItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 消息: reminder counts, today's reminder list and the SMS reminders sent from them.
 */
@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    /**
     * Given to every ErrorHandleSubscriber, so failures that remain after any retries reach the
     * shared handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * The one stored object read besides the handler, because getToActivity asks it for the
     * current activity.
     */
    private AppManager mAppManager;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The activity in front, on which the screen shows its dialogs; it may be a list screen opened
     * from this one that asked for an SMS. Null when no activity is resumed.
     */
    public Activity getToActivity() {
        // Reads mAppManager, which onDestroy sets to null, so callers must use this only before
        // the presenter is destroyed.
        return mAppManager.getCurrentActivity();
    }

    /**
     * 各类提醒的数量
     * @param token
     */
    public void getRemind(String token) {
        // retryWhen sits upstream of the main-thread hop, so a retry resubscribes to the request
        // on the IO thread and the view sees only the final success or failure.
        mModel.getRemind(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Remind>(mErrorHandler) {
                    @Override
                    public void onNext(Remind remind) {
                        mRootView.renderRemind(remind);
                    }
                });
    }

    /**
     * 提醒列表
     * @param token
     * @param time1 开始日期
     * @param time2 结束日期
     */
    public void getRemindList(String token, String time1, String time2) {
        mModel.getRemindList(token, time1, time2)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<RemindItem>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<RemindItem> list) {
                        mRootView.renderRemindList(list);
                    }
                });
    }

    /**
     * 发送提醒列表中的提醒
     * @param token
     * @param id 提醒id
     */
    public void sendRemind(String token, int id) {
        // id is a reminder id from the list. There is no retry and no loading indicator, and a
        // failed send gives the view no callback.
        mModel.sendRemind(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderSendRemindResult(isSuccess);
                    }
                });
    }

    /**
     * 短信提醒
     * @param token
     * @param id 会员id或宠物id
     * @param type 提醒类型
     */
    public void sendSMS(String token, int id, String type) {
        // id and type are passed through untouched. Unlike the count and list calls, a failed SMS
        // send is not retried.
        mModel.sendSMS(token, id, type)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderSendSMSResult(isSuccess);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, getToActivity can no longer be used because mAppManager is null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
