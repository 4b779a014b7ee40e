/*
 * Backs the membership level add and edit screen. It loads one level by id when editing, and it
 * creates or updates a level from the form's string fields. Each request runs on an IO thread,
 * returns to the view on the main thread through one result callback, and is bound to the view's
 * lifecycle. Create and update raise the loading indicator before the request and drop it on
 * success or failure, while the load leaves the indicator alone.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.entity.MemberGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 会员级别新增编辑
 */
@ActivityScope
public class MembershipGradeAddEditPresenter extends BasePresenter<MembershipGradeAddEditContract.Model, MembershipGradeAddEditContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so failures of all three requests reach the shared
     * handler; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger supplies the activity-scoped model and view. Only the handler is used by the requests
     * here.
     */
    @Inject
    public MembershipGradeAddEditPresenter(MembershipGradeAddEditContract.Model model, MembershipGradeAddEditContract.View rootView,
                                           RxErrorHandler handler, Application application,
                                           ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 编辑时 根据id获取会员级别信息
     * @param token
     * @param id 会员级别id
     */
    public synchronized void getMemberGroup(String token, String id) {
        // synchronized covers only building and subscribing the chain. The request and its
        // callbacks run later on the IO and main threads, outside the lock, so the lock does not
        // serialize requests.
        mModel.getMemberGroup(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MemberGroup>(mErrorHandler) {
                    @Override
                    public void onNext(MemberGroup group) {
                        mRootView.getMemberGroupResult(group);
                    }
                });
    }

    /**
     * 新增会员级别
     * @param token
     * @param name 级别名称
     * @param service_cheap_ratio 服务折扣
     * @param product_cheap_ratio 商品折扣
     * @param foster_cheap_ratio 寄养折扣
     * @param isintegral 是否积分
     * @param product_ratio_type 商品优惠方式
     * @param service_ratio_type 服务优惠方式
     * @param sort 排序
     */
    public synchronized void addMemberGroup(String token, String name, String service_cheap_ratio,
                                            String product_cheap_ratio, String foster_cheap_ratio,
                                            String isintegral, String product_ratio_type,
                                            String service_ratio_type, String sort) {
        // The indicator is raised before the request and lowered in onNext, after the view has
        // handled the result, or in onError when the request fails.
        mRootView.showLoading();
        // All nine values reach the model unchanged as strings; nothing here checks or converts
        // the ratios, the flags or the sort order.
        mModel.addMemberGroup(token, name, service_cheap_ratio, product_cheap_ratio, foster_cheap_ratio,
                isintegral, product_ratio_type, service_ratio_type, sort)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.addMemberGroupResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The indicator is hidden before super.onError hands the error to the
                        // shared handler, so it clears even while the failure is being reported.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 编辑会员级别; same fields as addMemberGroup with the level id second.
     */
    public synchronized void editMemberGroup(String token, String id, String name, String service_cheap_ratio,
                                             String product_cheap_ratio, String foster_cheap_ratio,
                                             String isintegral, String product_ratio_type,
                                             String service_ratio_type, String sort) {
        mRootView.showLoading();
        // Same request as addMemberGroup with the level id added. The result goes to
        // editMemberGroupResult, and the indicator follows the same raise-then-clear rule.
        mModel.editMemberGroup(token, id, name, service_cheap_ratio, product_cheap_ratio, foster_cheap_ratio,
                isintegral, product_ratio_type, service_ratio_type, sort)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.editMemberGroupResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same order as in addMemberGroup: hide first, then report through the
                        // shared handler.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, and then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
