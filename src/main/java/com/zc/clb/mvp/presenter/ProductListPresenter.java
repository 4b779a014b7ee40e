/*
 * Drives the product list screen. It pages through products, loads the product type tree and
 * suppliers, and deletes products, handing each result to the view. Every request runs the model
 * call on the IO scheduler, delivers on the main thread, and is bound to the view's lifecycle so
 * it stops when the view goes away. Product paging relies on the view reporting how many items it
 * already holds.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ProductListContract;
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
public class ProductListPresenter extends BasePresenter<ProductListContract.Model, ProductListContract.View> {
    /**
     * Page size. It is sent as the request length and is also used to work out the next page
     * number from a total.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ProductListPresenter(ProductListContract.Model model, ProductListContract.View rootView,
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
                        // TextUtils.equals treats null as unequal to "0", so a response with no
                        // Result takes the failure branch and shows the server's Message.
                        if(TextUtils.equals(response.Result,"0")){
                            mRootView.deleteProductResult(true,"删除成功");
                        }else{
                            mRootView.deleteProductResult(false,response.Message);
                        }
                    }
                });
    }

    public synchronized void getProductList(boolean pullToRefresh, String token, String supplierid, String bcatid,
            String scatid, String key, int total) {
        // A pull-to-refresh always asks for page 1. Load-more works the page out from total.
        int p = 1;
        if (!pullToRefresh){
            // For example, a total of 12 ends load-more here without any request, while a total of
            // 0 passes and asks for page 1.
            if( total%mRollPage!=0 ){//总数有误或者到底了
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return ;//则无数据请求
            }
            // A total of 10 gives 10/5+1 = page 3.
            p = total/mRollPage+1;
        }
        // retryWhen sits above doOnSubscribe, so a retry resubscribes only the model call and does
        // not trigger the indicator again.
        mModel.getProductList(token,supplierid,bcatid,scatid,key,p,mRollPage).subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because the nearest subscribeOn below it is the
                    // main-thread one. The IO switch applies only to the model call above.
                    if (pullToRefresh)
                        mRootView.showLoading();//进入界面刷新
                    else
                        mRootView.startLoadMore();
                }).subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after completion or after onError, so the indicator is cleared on
                    // failure too. It does not run if the lifecycle binding disposes the stream
                    // first.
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
     * pid is passed on unchanged. On failure only the error handler is told, so the view gets no
     * callback.
     */
    public synchronized void getProductTree(String token,int pid ){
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
     * p and Length are sent as given, with none of the paging math used for products.
     */
    public synchronized void getSupplierList(String token,String name,int p, int Length){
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
        // Releases the injected objects after the base cleanup. Don't call request methods after
        // this, because each one hands mErrorHandler to a new subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
