/*
 * Presents a member list screen. It fetches paged member lists with refresh and load-more, edits a
 * member, loads member levels and member records, and asks for phone permissions before a call.
 * Each request goes through an observable from the model, is bound to the view's lifecycle,
 * reports failures to mErrorHandler, and returns results through view callbacks. getUserList
 * passes orderby to every progress and result callback it makes. onDestroy clears the injected
 * references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.entity.AllConsumption;
import com.zc.clb.mvp.model.entity.Analysis;
import com.zc.clb.mvp.model.entity.Consumption;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Proportion;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MembersPresenter extends BasePresenter<MembersContract.Model, MembersContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    private DefaultAdapter mAdapter;
    /**
     * Page size for getUserList, and the divisor used to detect the last page.
     */
    private int mRollPage = 5;

    @Inject
    public MembersPresenter(MembersContract.Model model, MembersContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager AppManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = AppManager;
    }

    /**
     * Asks for phone-state permission first and, only once that is granted, for the call
     * permission. The view's onRequestPermissionSuccess gets title only when both are granted; a
     * plain refusal at either step shows a message instead.
     */
    public void callPhone(String title) {
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Nesting this inside the phone-state success callback fixes the order of the two
                // prompts: the call permission is never requested before phone state is granted.
                PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        mRootView.onRequestPermissionSuccess(title);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure WithAskNeverAgain");
                    }
                }, mRootView.getRxPermissions(), mErrorHandler);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissons failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }

        }, mRootView.getRxPermissions(), mErrorHandler);
    }

    /**
     * synchronized covers only computing the page and setting up the subscription. The request
     * finishes later on other threads, so the lock does not serialize the requests themselves.
     */
    public synchronized void getUserList(boolean pullToRefresh, String key, String id, String names, String orderby, String status, String group, String months, String period,String rate, int total) {
        int p;
        if (pullToRefresh) {
            p = 1;
        } else {
            // Same last-page rule with a page size of 5. Total 10 requests page 3, while total 7
            // ends load-more and returns without a request; a load-more with total 0 gives page 1.
            if (total % mRollPage != 0) {
                mRootView.endLoadMore(orderby);
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        // Every filter string is passed through unchanged, with p and mRollPage appended last.
        mModel.getUserList(key, id, names, orderby, status, group, months, period, rate,p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(orderby);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(orderby);//显示上拉加载更多的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading(orderby);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(orderby);//隐藏上拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<List<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(List<UserInfo> users) {
                        mRootView.renderUserListResult(users, orderby);
                    }
                });
    }

    /**
     * Fire-and-forget edit: the Boolean result is only logged, and the view gets no callback
     * either way beyond what mErrorHandler does. No subscribeOn or observeOn is added here, so any
     * thread switching comes from the model's observable.
     */
    public void editUser(String key, String uid, String name, String group, String sex, String phone, String birth, String note, String address, String note1) {
        mModel.editUser(key, uid, name, group, sex, phone, birth, note, address, note1)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        LogUtils.d("编辑：" + aBoolean);
                    }
                });
    }

    /**
     * Hands the level list straight to the view. Like editUser, it adds no retry or scheduler of
     * its own.
     */
    public void getUserLevel(String key) {
        mModel.getUserLevel(key)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserLevel>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<UserLevel> date) {
                        mRootView.getUserLevelResult(date);
                    }
                });
    }

    /**
     * ctype is sent with the request and also decides how the single emitted Object is cast before
     * it reaches the view.
     */
    public void getUserRecord(String key, String id, String ctype, String mobile, String year, String month) {
        mModel.getUserRecord(key, id, ctype, mobile, year, month)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Object date) {
                        // A switch on a String throws NullPointerException when ctype is null, and
                        // a value with no matching case delivers nothing. Each cast assumes the
                        // model emitted the type that belongs to that ctype; if it did not, a
                        // ClassCastException is thrown.
                        switch (ctype) {
                            case ""://全部记录
                                mRootView.getUserRecordResult((AllConsumption) date);
                                break;
                            case "product"://产品
                            case "service"://服务
                            case "foster"://寄养
                                // Cases that share a result type also pass ctype, so the view can
                                // tell them apart. Types that only one case produces are passed
                                // without it.
                                mRootView.getUserRecordResult((Consumption) date, ctype);
                                break;
                            case "productstat"://产品消费记录统计
                            case "servicestat"://服务消费记录统计
                                mRootView.getUserRecordResult((Order) date, ctype);
                                break;
                            case "consumeratio"://消费占比
                                mRootView.getUserRecordResult((Proportion) date);
                                break;
                            case "consumecycle"://消费周期
                                mRootView.getUserRecordResult((Analysis) date);
                                break;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base teardown; no request should be started
        // once this has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
