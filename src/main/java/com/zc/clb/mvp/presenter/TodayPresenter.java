/*
 * Fetches a JinRiTongJi result for a token through the model and passes it to the view, sending
 * failures to the injected RxErrorHandler. onDestroy clears the helper references after the base
 * cleanup.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.entity.JinRiTongJi;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class TodayPresenter extends BasePresenter<TodayContract.Model, TodayContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;

    @Inject
    public TodayPresenter(TodayContract.Model model, TodayContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void getJinRiTongJi(String token) {
        // No schedulers are applied here, so the request and onNext run on whatever threads the
        // model's Observable already uses. The subscription ends with the view's lifecycle.
        mModel.JinRiTongJi(token)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JinRiTongJi>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull JinRiTongJi jinRiTongJi) {
                        mRootView.getTongJiResult(jinRiTongJi);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // References are nulled after the base cleanup. A request still in flight is ended by the
        // lifecycle binding, not here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
