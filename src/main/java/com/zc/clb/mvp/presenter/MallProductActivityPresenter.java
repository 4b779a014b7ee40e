/*
 * Coordinates the mall product screen: each public method asks the injected model for an RxJava
 * stream, runs the request on the io scheduler, delivers results on the Android main thread and
 * hands them to one matching callback on the view. Every stream is bound to the view's lifecycle
 * through RxLifecycleUtils, and failures go to the shared RxErrorHandler through
 * ErrorHandleSubscriber instead of reaching the view callbacks. The two paged list methods work
 * out the next page number from how many items the view already holds, and drive either the full
 * loading indicator or the load-more footer. onDestroy clears the injected helpers, so no request
 * method should be called after it.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.PetType;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped, so one instance serves a single screen. The model and view it uses come from
 * BasePresenter as mModel and mRootView.
 */
@ActivityScope
public class MallProductActivityPresenter extends BasePresenter<MallProductActivityContract.Model, MallProductActivityContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber, which routes a stream's error here instead of to
     * onNext. It is null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;
    /**
     * Page size, sent to the model with each paged request and also used to work out which page
     * comes next.
     */
    public static final int mRollPage =6;

    /**
     * Built through dependency injection. The model and view go to BasePresenter, and the rest are
     * kept in fields until onDestroy.
     */
    @Inject
    public MallProductActivityPresenter(MallProductActivityContract.Model model, MallProductActivityContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Sends the delete request and reports the outcome through deleteProductResult. A transport or
     * parsing error goes to mErrorHandler instead, and then the view is not called.
     */
    public void deleteProduct(String token,int id){
        mModel.deleteProduct(token,id).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // A server Result of "0" counts as success and shows a fixed success text.
                        // Any other value counts as failure and passes on the server's own
                        // Message.
                        if (TextUtils.equals(response.Result,"0")){
                            mRootView.deleteProductResult(true,"删除成功");
                        }else {
                            mRootView.deleteProductResult(false,response.Message);
                        }
                    }
                });



    }

    /**
     * Loads one page of products that match the given filters. On refresh it always asks for page
     * 1. When loading more, mListSize is the number of items already shown, and it picks the page
     * after the last full one.
     */
    public void getProductList(boolean isRefresh, String tokenKey,String id, String type, String bid, String sid, String word, String keyword,int mListSize){
        int mCurrentPage = 1;
        if (!isRefresh) {
            // A count that is a multiple of the page size means every loaded page was full, so
            // another page may exist. With 12 items and 6 per page, it requests page 12 / 6 + 1 =
            // 3. With 0 items it requests page 1.
            if (mListSize % mRollPage == 0) {
                mCurrentPage = (mListSize / mRollPage) + 1;
            } else {
                // A count such as 14 (not a multiple of 6) means the last page came back short.
                // The footer is closed and no request is sent.
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // If the request fails, RetryWithDelay resubscribes once after a 2-second delay before the
        // error reaches mErrorHandler.
        mModel.getProductList(tokenKey, id,type, bid, sid, word, keyword, mCurrentPage,mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The subscribeOn(mainThread) placed after this operator makes this callback
                    // run on the main thread, so the view's indicators are touched safely. The
                    // request itself still runs on io.
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after completion or error, so the indicator that was opened is closed
                    // again. If the lifecycle binding disposes the stream first, this callback
                    // does not run.
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<MallProduct>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MallProduct> products) {
                        // The whole page goes to the view as received. Appending it or replacing
                        // the list is up to the view, based on whether it asked for a refresh.
                        mRootView.renderProductListResult(products);
                    }
                });
    }


    /**
     * Same paging rules as getProductList, using the same count check and retry. It fetches one
     * page of the products of a single activity, optionally filtered by word, and delivers the
     * result as one SCActivity object.
     */
    public void getActivityProduct(boolean isRefresh, String tokenKey,int activityid, String word,int mListSize){
        int mCurrentPage = 1;
        if (!isRefresh) {
            if (mListSize % mRollPage == 0) {
                mCurrentPage = (mListSize / mRollPage) + 1;
            } else {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // The page number and mRollPage go along with the activity id, so the page math above must
        // stay in step with the server's page size.
        mModel.getActivityProduct(tokenKey, activityid, word,mCurrentPage,mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SCActivity>(mErrorHandler) {
                    @Override
                    public void onNext(SCActivity scActivity) {
                            // Only one page of the activity's data is received here, so the view
                            // decides how to merge it with the items already shown.
                            mRootView.renderActivityProductResult(scActivity);

                    }
                });
    }

    /**
     * Loads the product type list for an agent in one request, with no paging, no retry and no
     * loading indicator.
     */
    public void getProductTree(String tokenKey,int agentid){
        mModel.getProductTree(tokenKey, agentid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<ProductType>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<ProductType> productType) {
                        mRootView.productTreeResult(productType);
                    }
                });

    }


    /**
     * Loads brands for the given device and parent ids and passes the list unchanged to
     * BrandListResult. Errors go only to mErrorHandler.
     */
    public void getBrandList(String tokenKey,int deviceid,int parentid,int fatherid){
        mModel.getBrandList(tokenKey, deviceid,parentid,fatherid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Brand>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Brand> brands) {
                        mRootView.BrandListResult(brands);
                    }
                });


    }

    /**
     * The caller supplies rollpage here, not mRollPage, so this list can use a different page size
     * from the product lists.
     */
    public void getAgentList(String tokenKey,int deviceid,int rollpage){
        mModel.getAgentList(tokenKey,deviceid,rollpage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Agent>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Agent> brands) {
                        mRootView.AgentListResult(brands);
                    }
                });


    }

    /**
     * Same pattern as getAgentList, but delivers PetType entries to PetTypeListResult.
     */
    public void getPetTypeList(String tokenKey,int deviceid,int rollpage){
        mModel.getPetTypeList(tokenKey,deviceid,rollpage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<PetType>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<PetType> petTypes) {
                        mRootView.PetTypeListResult(petTypes);
                    }
                });


    }


    /**
     * Adds productsum units of the product to the cart and returns the product object the server
     * sends back. It does not change the view's loading state.
     */
    public void addToCart(String tokenKey, int productid,int productsum, int productcode){
        mModel.addToCart(tokenKey, productid,productsum,productcode)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MallProduct>(mErrorHandler) {
                    @Override
                    public void onNext(MallProduct product) {
                        mRootView.renderAddToCartResult(product);
                    }
                });


    }

    /**
     * Fetches the cart summary for the token and passes it to getCartInfoResult. It can be called
     * again after addToCart to refresh the totals.
     */
    public void getCartInfo(String tokenKey){
        mModel.getCartInfo(tokenKey)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartInfo>(mErrorHandler) {
                    @Override
                    public void onNext(CartInfo info) {
                        mRootView.getCartInfoResult(info);
                    }
                });


    }

    /**
     * BasePresenter's teardown runs first. The injected helpers are then set to null, so any later
     * call would hand a null handler to the subscriber.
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
