/*
 * Submits a password change for the change-password screen. ChangePWD passes the token and the
 * old, new and repeated new password to the model and runs the request on an IO thread. The
 * server's result flag and message reach the view on the main thread, while failures go to the
 * injected RxErrorHandler instead of the view. onDestroy releases the held references after the
 * base cleanup.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model,ChangePasswordContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }
    /**
     * Unlike the card list request, this one has no input checks, loading indicator or retries,
     * and the strings go to the model as given.
     */
    public void ChangePWD(String token,String oldpwd,String newpwd,String renewpwd){
        // The subscribeOn(Schedulers.io()) nearest the source decides where the request
        // subscribes, so the later main-thread subscribeOn does not move the request off IO.
        mModel.ChangePWD(token,oldpwd,newpwd,renewpwd).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ReceiveData.BaseResponse response) {
                        // Result and Message are forwarded unchanged, and the view decides what a
                        // given Result means.
                        mRootView.ChangePWDResult(response.Result,response.Message);
                    }
                });
    }
    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are nulled so this presenter holds
        // none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
