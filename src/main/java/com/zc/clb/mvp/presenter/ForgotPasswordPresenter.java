/*
 * Drives a password reset screen: it asks the model to send a verification code to a phone, then
 * submits the phone, new password and code, and passes each server reply's Result and Message to
 * the view. Both requests use the same pipeline. The network call runs on an IO thread, the work
 * is tied to the view's lifecycle, delivery happens on the main thread, and failures go to the
 * injected RxErrorHandler. The presenter does not check any input, and the view decides what a
 * Result means.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改密码
 *
 *
 */
@ActivityScope
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.Model, ForgotPasswordContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber, so a failed request is reported through the shared
     * handler and never reaches onNext or the view callbacks.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ForgotPasswordPresenter(ForgotPasswordContract.Model model, ForgotPasswordContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Sends the three values to the model in one request and forwards the reply's Result and
     * Message unchanged to RenderModifyResult; if the request fails, the view gets no callback
     * from here.
     */
    public void ModifyPWD(String phone, String password, String code){
        // The subscribeOn(Schedulers.io()) nearest the source decides where the request runs; the
        // later subscribeOn(main) only affects the lifecycle binding that sits between the two,
        // and observeOn moves onNext to the main thread where the view may be touched.
        mModel
                .ModifyPWD(phone, password, code)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ReceiveData.BaseResponse result) {
                        mRootView.RenderModifyResult(result.Result, result.Message);
                    }
                });
    }


    /**
     * oprateType is passed straight to the model without checks; calls are independent, so two
     * taps send two code requests and produce two RenderCodeResult calls.
     */
    public void getCode(String phone, String oprateType){
        mModel
                .getCode(phone, oprateType)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ReceiveData.BaseResponse result) {
                        mRootView.RenderCodeResult(result.Result, result.Message);
                    }
                });
    }





    /**
     * Clears the injected helpers after the base cleanup so this activity-scoped presenter stops
     * holding them; a request started after this would build its subscriber with a null error
     * handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
