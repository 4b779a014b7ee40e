/*
 * Loads, settles and undoes a foster record through the model, and passes each answer to a render
 * callback on the view on the main thread. Each chain subscribes on the io scheduler, is disposed
 * with the view's lifecycle and sends errors to mErrorHandler, so the render callbacks run only on
 * success. None of the calls retries.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.entity.FosterInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for one foster record: its detail, settling it and undoing it. Besides Dagger it is
 * built by hand by the foster list, which is a FosterDetailsContract.View too.
 */
@ActivityScope
public class FosterDetailsPresenter extends BasePresenter<FosterDetailsContract.Model, FosterDetailsContract.View> {
    /**
     * Receives every failure of the three requests; the render callbacks are reached only through
     * onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public FosterDetailsPresenter(FosterDetailsContract.Model model, FosterDetailsContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取寄养详情
     *
     * @param act   act，随结果交回界面
     * @param token token
     * @param id    寄养id
     */
    public void GetFosterDetail(final String act, String token, int id) {
        // act goes to the model together with the token and id, and it is also captured for the
        // callback, so the view can tell which request a FosterInfo answers.
        mModel.GetFosterDetail(act, token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FosterInfo>(mErrorHandler) {
                    @Override
                    public void onNext(FosterInfo info) {
                        mRootView.renderFosterInfoResult(info, act);
                    }
                });
    }

    /**
     * 结算寄养
     *
     * @param token     token
     * @param id        寄养id
     * @param payment   付款方式
     * @param issms     是否发短信
     * @param auth_code 支付单号
     */
    public void FinishFoster(String token, int id, int payment, int issms, String auth_code) {
        // payment, issms and auth_code are forwarded as given; the view gets only a success flag,
        // so a refreshed detail needs another GetFosterDetail call.
        mModel.FinishFoster(token, id, payment, issms, auth_code)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderFosterFinishResult(isSuccess);
                    }
                });
    }

    /**
     * 撤销寄养
     *
     * @param token token
     * @param id    寄养id
     */
    public void UndoFoster(String token, int id) {
        // Undoing also reports only a flag, through renderFosterUndoResult; nothing is cached here
        // to roll back.
        mModel.UndoFoster(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderFosterUndoResult(isSuccess);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; requests started afterwards would
        // hand a null handler to their subscribers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
