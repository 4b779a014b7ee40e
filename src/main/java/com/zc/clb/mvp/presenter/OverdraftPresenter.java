/*
 * Pages through two overdraft lists and sends three single requests: one for an agent id, a pay
 * call for an order number and an unpaged list fetch. The paged methods work out the page from the
 * refresh flag and loaded count, with mRollPage as page size, and run on an IO thread. Around the
 * call they toggle the view's refresh or load-more indicator on the main thread, then return rows
 * tagged with cType. The three single calls have no indicator and no retry. Every chain is bound
 * to the view's lifecycle, and onDestroy clears the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OverdraftPresenter extends BasePresenter<OverdraftContract.Model, OverdraftContract.View> {
  /**
   * Page size for both paged lists, used both as the request size and as the divisor in the
   * next-page arithmetic, so changing it keeps the two in step.
   */
  public static final int mRollPage=5;
    /**
     * Passed into each ErrorHandleSubscriber so failures reach the shared handler; set to null in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public OverdraftPresenter(OverdraftContract.Model model, OverdraftContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * A refresh always asks for page 1 and load-more for the next page of mRollPage rows.
     * synchronized guards only building and subscribing the chain, not the request it starts.
     */
    public synchronized void getOverDraftList(final boolean pullToRefresh, String cType, String token
            ,int total) {
        int p = 1;
        if (!pullToRefresh) {
            // With page size 5, total 10 gives p = 10 / 5 + 1 = 3, and total 0 gives page 1. A
            // total such as 7 means the last page was short, so load-more ends here with no
            // request.
            if (total % mRollPage == 0) {
                //下一页
                p = total / mRollPage + 1;
            } else {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // A failure is retried once after two seconds. The doOnSubscribe below runs on the main
        // thread because of the subscribeOn(mainThread) that follows it.
        mModel.getOverDraftList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or error and closes whichever indicator doOnSubscribe
                    // opened; disposal by the lifecycle binding skips it.
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<DaiLiShang>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<DaiLiShang> list) {
                        // Overdraft rows go to the view through renderJoinDetailListResult, tagged
                        // with cType.
                        mRootView.renderJoinDetailListResult(list, cType);
                    }
                });
    }

    /**
     * Same paging and indicator handling as getOverDraftList, for the repayment list, with rows
     * going to renderDecreaseListResult.
     */
    public synchronized void overDraftRepayMentList(final boolean pullToRefresh, String cType
            , String token, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage == 0) {
                //下一页
                p = total / mRollPage + 1;
            } else {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        mModel.overDraftRepayMentList(token,p,mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<HuanKuan>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<HuanKuan> list) {
                        mRootView.renderDecreaseListResult(list, cType);
                    }
                });
    }

    /**
     * Sends one request for agentid with no retry or indicator; the view receives the model's
     * Boolean as is.
     */
    public void requestOverdraft(String token,int agentid){
        mModel.requestOverdraft(token,agentid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.requestOverdraftResult(isSuccess);
                    }
                });
    }

    public void overDraftPay(String token ,String orderno){
        // Passes orderno to the model once and renders the OrderResult; with no retry, the first
        // failure goes straight to the error handler.
        mModel.overDraftPay(token,orderno).subscribeOn(Schedulers.io())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<OrderResult>(mErrorHandler) {
            @Override
            public void onNext(OrderResult orderResult) {
                mRootView.overDraftPayResult(orderResult);
            }
        });
    }

    public void requestOverDraftList(String token){
        // Fetches the whole list for the token in one request, without paging, indicator or retry.
        mModel.requestOverDraftList(token).subscribeOn(Schedulers.io())
        .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<DaiLiShang>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<DaiLiShang> daiLiShangs) {
                        mRootView.requestOverDraftListResult(daiLiShangs);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so later use of these fields here sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
