package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the foster form. It saves a foster record and looks up users by key.
 */
@ActivityScope
public class AddFosterPresenter extends BasePresenter<AddFosterContract.Model, AddFosterContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddFosterPresenter(AddFosterContract.Model model, AddFosterContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * 添加或编辑寄养
     *
     * @param id             id
     * @param act            act
     * @param token          token
     * @param phone          phone
     * @param truename       truename
     * @param breed_small_id breed_small_id
     * @param startime       startime
     * @param endtime        endtime
     * @param petname        petname
     * @param hrcolor        hrcolor
     * @param sex            sex
     * @param grain          grain
     * @param price          price
     * @param deposit        deposit
     * @param remark         remark
     * @param isdaze         isdaze
     * @param payment        付款方式
     * @param auth_code      支付单号
     * @param sellman        sellman
     */
    public void AddEditFoster(String id, String act, String token, String phone, String truename, String breed_small_id, String startime, String endtime, String petname, String hrcolor, int sex, int grain, float price, float deposit, String remark, int isdaze, int payment, String auth_code, String sellman) {
        // One method serves both adding and editing. The id and act strings go to the model
        // unchanged. The indicator is hidden after the view gets the result, or on an error.
        mRootView.showLoading();
        // In this class the lifecycle binding sits after observeOn, so disposal when the view ends
        // also cuts off the main-thread delivery.
        mModel.AddEditFoster(id, act, token, phone, truename, breed_small_id, startime, endtime, petname, hrcolor, sex, grain, price, deposit, remark, isdaze, payment, auth_code, sellman)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderAddFosterResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 根据输入内容或获取用户列表
     *
     * @param token
     * @param key
     * @param p
     * @param rollPage
     */
    public void GetUserList(String token, String key, int p, int rollPage) {
        // This lookup shows no loading indicator. The key, p and rollPage values are passed
        // through to the model unchanged.
        mModel.GetUserList(token, key, p, rollPage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<UserInfo> info) {
                        mRootView.GetUserListResult(info);
                    }

                });
    }

    public void GetUser(final String token, final String key) {
        // Unlike GetUserList, a single-user lookup shows the loading indicator. It hides the
        // indicator after the user has been handed to the view, or on an error.
        mRootView.showLoading();
        mModel.GetUser(token, key)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo info) {
                        mRootView.GetUserResult(info);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the held references are dropped so the presenter keeps none of
        // them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
