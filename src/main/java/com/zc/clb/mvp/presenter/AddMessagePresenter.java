/*
 * Sends one new reminder to the model and reports the Boolean outcome to the View. A loading
 * indicator is raised before the request and lowered on reply or on failure. The request runs on
 * an io thread, is delivered on the main thread and is bound to the view's lifecycle. Failures go
 * to the shared RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddMessageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for adding one reminder. The Boolean from the model is handed to the view.
 */
@ActivityScope
public class AddMessagePresenter extends BasePresenter<AddMessageContract.Model, AddMessageContract.View> {
    /**
     * Sink for the request's failures; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddMessagePresenter(AddMessageContract.Model model, AddMessageContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 新增提醒
     *
     * @param token       token
     * @param typeid      提醒类型id
     * @param bespeaktime 提醒时间
     * @param phone       手机号
     * @param petname     宠物名
     * @param remindman   提醒人
     */
    public void AddMessage(String token, int typeid, String bespeaktime, String phone, String petname, String remindman) {
        // Raised before the request; both overrides below lower it.
        mRootView.showLoading();
        // The six values go to the model in the order given; typeid is the reminder type as an
        // int, bespeaktime the reminder time as text.
        mModel.AddMessage(token, typeid, bespeaktime, phone, petname, remindman)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // The outcome reaches the View before the indicator is lowered; false is a
                        // normal reply, not a failure.
                        mRootView.renderAddMessageResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Unlike the other presenters, this one lowers the indicator before
                        // calling the error handler, so the handler runs with the indicator
                        // already gone.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the collaborators injected here are released so
        // the presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
