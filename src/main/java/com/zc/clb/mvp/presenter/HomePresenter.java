/*
 * Drives the home screen: each public method starts one request or permission check and hands its
 * result to the view. The data calls share one pattern. The model returns an observable, and the
 * subscription is tied to the view's lifecycle so that it stops when the view's lifecycle ends. An
 * ErrorHandleSubscriber sends errors to the shared RxErrorHandler, while onNext forwards the value
 * to a single view method. The injected handler, application, image loader and app manager are
 * held until onDestroy clears them.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Remind;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 通过此注解让 Dagger 管理 Activity 实例
@ActivityScope 
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Passed to every subscriber and permission request below, and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void getRemind(String token) {
        // The subscribeOn nearest the source wins, so the model's request is subscribed on the io
        // scheduler. observeOn then delivers renderRemind on the main thread.
        mModel.getRemind(token)
                .subscribeOn(Schedulers.io())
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

    public void getJinRiTongJi(String token) {
        // Unlike getRemind, no scheduler is set here. The request and getTongJiResult run on
        // whatever threads the model's observable already uses, and the same holds for indexStat
        // and logout.
        mModel.JinRiTongJi(token)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JinRiTongJi>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull JinRiTongJi jinRiTongJi) {
                        mRootView.getTongJiResult(jinRiTongJi);
                    }
                });
    }

    public void indexStat(String token) {
        mModel.indexStat(token)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IndexStat>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull IndexStat result) {
                        mRootView.indexStatResult(result);
                    }
                });
    }

    public void logout(String token) {
        mModel.logout(token)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // isSuccess is the model's answer as it comes. A failed request never
                        // reaches here, only the error handler.
                        mRootView.logoutResult(isSuccess);
                    }
                });
    }

    public void callPhone(String title) {
        // Two permission requests run in sequence: the call permission is asked for only after the
        // phone-state one is granted, so refusing the first stops the chain.
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The view receives the title, passed through unchanged, only when both
                        // permissions are granted.
                        mRootView.onRequestPermissionSuccess(title);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure AskNeverAgain");
                    }
                }, mRootView.getRxPermissions(), mErrorHandler);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A refusal of the first request ends here with a message, and the inner
                // call-phone request is never made.
                mRootView.showMessage("Request permissons failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Request permissons failure AskNeverAgain");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. The references below are then dropped, so the
        // presenter no longer holds the application or app manager after the screen is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
