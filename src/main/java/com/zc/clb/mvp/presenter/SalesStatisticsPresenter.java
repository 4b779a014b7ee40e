/*
 * Drives a sales statistics screen by turning view requests into paged model calls and sending the
 * results back to the view. Each list loader works out a page number from how many rows the view
 * already holds. It then subscribes to the model's observable on the io scheduler, shows a refresh
 * or load-more indicator on subscribe, and closes that indicator when the stream ends. Results
 * arrive on the main thread and go to a view render method together with the caller's cType, while
 * errors go to the shared RxErrorHandler through ErrorHandleSubscriber. Every subscription is
 * bound to the view's lifecycle, and onDestroy drops the injected services.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Scoped to one activity; the model and view are reached through the inherited mModel and
 * mRootView, and the constructor keeps the other injected services in the fields below.
 */
@ActivityScope
public class SalesStatisticsPresenter extends BasePresenter<SalesStatisticsContract.Model, SalesStatisticsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size for every paged request in this class, and also the divisor that decides whether
     * another page can exist.
     */
    private int mRollPage = 5;

    @Inject
    public SalesStatisticsPresenter(SalesStatisticsContract.Model model, SalesStatisticsContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mErrorHandler=handler;
        mApplication=application;
        mImageLoader=imageLoader;
        mAppManager=appManager;
    }

    /**
     * Loads one page of consume records: pull-to-refresh always asks for page 1, while load-more
     * treats total as the number of rows the view already shows. The synchronized modifier only
     * covers building and subscribing the chain, because results are delivered later on the main
     * thread outside the lock.
     */
    public synchronized void getConsumeList(boolean pullToRefresh, String token, String cType, String key,
                                            String type1, String type2, String user, String time1, String time2, int total){

        int p=1;
        if (!pullToRefresh) {
            // Full pages add up to a multiple of mRollPage, so a remainder means the last page
            // came back short; the load-more indicator is closed and no request is made, e.g.
            // total 12 gives 12 % 5 = 2 and stops here.
            if(total%mRollPage!=0){
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            // Next 1-based page: total 10 gives 10 / 5 + 1 = 3, and total 0 gives page 1.
            p = total / mRollPage + 1;
        }

        mModel.getConsumeList(token, cType, key, type1, type2, user, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Consume>(mErrorHandler) {
                    @Override
                    public void onNext(Consume consume) {
                        mRootView.renderUserListResult(consume, cType);
                    }
                });
    }

    /**
     * Same paging, threading and indicator flow as getConsumeList, for product/service records
     * rendered through renderProductServiceListResult with cType.
     */
    public synchronized void getProductServiceList(boolean pullToRefresh, String token, String cType, String key,
                                                   String type1, String type2, String user, String time1, String time2, int total){

        int p=1;
        if (!pullToRefresh) {
            if(total%mRollPage!=0){
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            p = total / mRollPage + 1;
        }

        mModel.getProductServiceList(token, cType, key, type1, type2, user, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ProductService>(mErrorHandler) {
                    @Override
                    public void onNext(ProductService consume) {
                        mRootView.renderProductServiceListResult(consume, cType);
                    }
                });
    }


    /**
     * Same flow for foster consume records, rendered through renderFosterConsumeListResult.
     */
    public synchronized void getFosterConsumeList(boolean pullToRefresh, String token, String cType, String key,
                                                   String type1, String type2, String user, String time1, String time2, int total){

        int p=1;
        if (!pullToRefresh) {
            if(total%mRollPage!=0){
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            p = total / mRollPage + 1;
        }

        mModel.getFosterConsumeList(token, cType, key, type1, type2, user, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FosterConsume>(mErrorHandler) {
                    @Override
                    public void onNext(FosterConsume consume) {
                        mRootView.renderFosterConsumeListResult(consume, cType);
                    }
                });
    }

    /**
     * Same flow, but the model returns a plain list of ProductServiceS, and the short-page case
     * logs at warning level instead of debug.
     */
    public synchronized void getProductServiceSList(boolean pullToRefresh, String token, String cType, String key,
                                                    String type1, String type2, String user, String time1, String time2, int total){

        int p=1;
        if (!pullToRefresh) {
            if(total%mRollPage!=0){
                mRootView.endLoadMore(cType);
                LogUtils.w("总数有误或者到底了！");
                return;
            }
            p = total / mRollPage + 1;
        }

        mModel.getProductServiceSList(token, cType, key, type1, type2, user, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<ProductServiceS>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<ProductServiceS> product) {
                        mRootView.renderProductServiceSListResult(product, cType);
                    }
                });
    }

    /**
     * Same flow for name/value pairs, rendered through renderNameValueListResult.
     */
    public synchronized void getNameValueList(boolean pullToRefresh, String token, String cType, String key,
                                                    String type1, String type2, String user, String time1, String time2, int total){

        int p=1;
        if (!pullToRefresh) {
            if(total%mRollPage!=0){
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            p = total / mRollPage + 1;
        }

        mModel.getNameValueList(token, cType, key, type1, type2, user, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<NameValue>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<NameValue> nameValue) {
                        mRootView.renderNameValueListResult(nameValue, cType);
                    }
                });
    }

    /**
     * One-shot unpaged call with no loading indicator; the MyResponse is passed to the view
     * unexamined, so the view decides what counts as success.
     */
    public synchronized void revokeFosterOrder(String token, int id){
        mModel.revokeFosterOrder(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse isSuccess) {
                        mRootView.renderRevokeFosterOrderResult(isSuccess);
                    }
                });
    }

    /**
     * Requests statistics for the date1 to date2 range with the same retry and threading as the
     * other one-shot calls; onNext takes no action on the MyResponse, while errors still reach
     * mErrorHandler.
     */
    public synchronized void getStatistics(String token, String date1, String date2){
        mModel.getStatistics(token, date1, date2)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse isSuccess) {
                    }
                });
    }

    /**
     * Fetches a single order by id and passes the resulting Product to renderOrderInfoResult, with
     * no indicator.
     */
    public synchronized void getOrderInfo(String token, int orderId){
        mModel.getOrderInfo(token, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Product>(mErrorHandler) {
                    @Override
                    public void onNext(Product detail) {
                        mRootView.renderOrderInfoResult(detail);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, releases the references this class holds itself, so the
        // presenter no longer keeps the Application and managers reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
