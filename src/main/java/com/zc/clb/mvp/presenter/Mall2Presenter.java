/*
 * Loads mall data for one screen: paged product lists, an activity page, banner images and cart
 * contents, and adds products to the cart. Each method gets an Observable from the model and runs
 * the request on the IO scheduler. It delivers the result to the view on the main thread and binds
 * the stream to the view's lifecycle, so the stream is dropped when the view goes away. Errors go
 * to the shared RxErrorHandler. The loading indicators are shown before a request and cleared
 * after it ends. onDestroy releases the injected references and is meant to be the last call.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.Banner;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class Mall2Presenter extends BasePresenter<Mall2Contract.Model, Mall2Contract.View> {

    /**
     * Page size sent with every paged request here. getProductList also assumes each full page
     * holds exactly this many items when it derives the next page number.
     */
    public final static int mRollPage=8;
    private RxErrorHandler mErrorHandler;

    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    @Inject
    public Mall2Presenter(Mall2Contract.Model model, Mall2Contract.View rootView, RxErrorHandler handler,
                                   Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

    }
//商品列表
    public void getProductList(int position,boolean pullToRefresh,String token,String pettype,int totalProducts) {

        // A refresh always asks for page 1. For load-more, the next page comes from how many items
        // the view already holds. With 16 items the request is for 16/8+1 = page 3, and with 0
        // items it is for page 1. A count that is not a multiple of 8, such as 13, means the last
        // page came back short. In that case the load-more spinner for this position is stopped
        // and no request is made.
        int p=1;
        if(!pullToRefresh) {
            if(totalProducts%mRollPage == 0)
            {
                p=(totalProducts/mRollPage)+1;
            }else
            {
                mRootView.endLoadMore(position);
                LogUtils.d("总数有误或者到底了！");
                return ;
            }
        }

        // The page and size go to the model, and a failed request is retried once, after a delay
        // of 2 seconds.
        mModel.getProductList(token,pettype,p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // The source subscribes on IO because the first subscribeOn wins for it. The
                    // later subscribeOn(mainThread) makes this callback run on the main thread, so
                    // starting an indicator touches the UI safely.
                    if(pullToRefresh) {
                        mRootView.showLoading(position);//显示下拉刷新的进度条
                    }else{
                        mRootView.startLoadMore(position);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after both completion and error, so the indicator that
                    // was started is always stopped. It does not run when the lifecycle binding
                    // disposes the stream.
                    if (pullToRefresh) {
                        mRootView.hideLoading(position);//隐藏下拉刷新的进度条
                    }else{
                        mRootView.endLoadMore(position);
                    }

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<MallProduct>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MallProduct> products) {
                        // The same position travels with the result, so the view can put the
                        // products into the list that asked for them.
                        mRootView.renderProductListResult(products,position);
                    }
                });
    }

    //活动列表
    public void getMallActivityList(boolean pullToRefresh,String token,String activityid, int totalProducts) {

        // The indicator is shown before the request. The request always asks for page 1 with page
        // size 8, whatever pullToRefresh and totalProducts hold.
        mRootView.showLoading();//显示下拉刷新的进度条
        mModel.getMallActivityList(token,activityid, 1,mRollPage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SCActivity>(mErrorHandler) {
                    @Override
                    public void onNext(SCActivity scActivity) {
                        // On success the indicator is hidden right away, and doAfterTerminate
                        // hides it again on completion or error.
                        mRootView.renderProductListResult(scActivity);
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                });
    }

    //轮播图
    public void getHomePageBanner(String token,String type) {
        // The loading indicator is shown before the banner request starts and is cleared when the
        // request ends.
        mRootView.showLoading();
        // The banners for the given type arrive as one list and are rendered in one call.
        mModel.getHomePageBanner(token,type)

                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Banner>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Banner> banners) {
                        mRootView.renderBannerListResult(banners);
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                });
    }

    //添加商品到购物车
    public void addProductCart(String token,int productid,int num,int pid) {
        mRootView.showLoading();
        // Product id, quantity and pid are sent together, and the returned bean goes straight to
        // the view.
        mModel.addProduct(token,productid,num,pid)

                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddCartBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddCartBean bn) {
                        mRootView.addProductResult(bn);
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                });
    }
    //获取购物车信息
    public void getCartInfo(String token) {
        // Cart info is fetched with no loading indicator and no retry. A failure only reaches the
        // error handler.
        mModel.getCartInfo(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartInfo>(mErrorHandler) {
                    @Override
                    public void onNext(CartInfo cartInfo) {
                        mRootView.getCartInfoResult(cartInfo);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped after the base class has cleaned up, so the destroyed
        // presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
