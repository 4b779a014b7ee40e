/*
 * Presenter for the product selection screen. It pages through products, fetches the product type
 * tree and suppliers, and deletes products, passing every result to the view. Each request does
 * its model call on the IO scheduler, reports on the main thread, and is tied to the view's
 * lifecycle. Next-page requests are worked out from the number of items the view says it has and
 * the page size.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ProductSelectPresenter extends BasePresenter<ProductSelectContract.Model, ProductSelectContract.View> {
    /**
     * Items per page. It is sent as the request length and is also the divisor that turns a total
     * into a page number.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ProductSelectPresenter(ProductSelectContract.Model model, ProductSelectContract.View rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void deleteProduct(String token,int id){
        mModel.deleteProduct(token,id).subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // TextUtils.equals returns false when Result is null, so a response with
                        // no Result is reported as a failure carrying the server's Message.
                        if(TextUtils.equals(response.Result,"0")){
                            mRootView.deleteProductResult(true,"删除成功");
                        }else{
                            mRootView.deleteProductResult(false,response.Message);
                        }
                    }
                });
    }

    public void getProductList(boolean pullToRefresh, String token, String supplierid, String bcatid, String scatid, String key, int total) {
        // Refresh always starts from page 1. Only load-more computes a page.
        int p = 1;
        if (!pullToRefresh){
            // For example, a total of 7 ends load-more with no request, while a total of 0 passes
            // and requests page 1.
            if( total%mRollPage!=0 ){//总数有误或者到底了
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return ;//则无数据请求
            }
            // A total of 15 gives 15/5+1 = page 4.
            p = total/mRollPage+1;
        }
        // Because retryWhen is above doOnSubscribe, a retry only resubscribes the model call and
        // leaves the indicator alone.
        mModel.getProductList(token, supplierid, bcatid, scatid, key, p,mRollPage).subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This callback runs on the main thread, since the main-thread subscribeOn
                    // below it is the nearest one. The IO switch only affects the model call.
                    if (pullToRefresh)
                        mRootView.showLoading();//进入界面刷新
                    else
                        mRootView.startLoadMore();
                }).subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after success or error, so failures also clear the indicator. It
                    // is skipped if the lifecycle binding disposes the stream first.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏刷新框
                    else
                        mRootView.endLoadMore();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {

                    @Override
                    public void onNext(ArrayList<Product> products) {
                        mRootView.renderProductListResult(products);
                    }
                });
    }


    /**
     * pid goes to the model unchanged. Failures reach only the error handler, not the view.
     */
    public void getProductTree(String token,int pid ){
        mModel.getProductTree(token,pid).subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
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
     * p and Length go to the model unchanged, without the product paging math.
     */
    public void getSupplierList(String token,String name,int p, int Length){
        mModel.getSupplierList(token, name, p,Length).subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Supplier>>(mErrorHandler) {

                    @Override
                    public void onNext(ArrayList<Supplier> suppliers) {
                        mRootView.SupplierResult(suppliers);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the injected objects are released. Request methods should not
        // run after this, because each one passes mErrorHandler to a new subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
