/*
 * Presents a service list screen: it loads services page by page, loads the service types, and
 * deletes a service, reporting each outcome to the view. Paged loading uses a fixed page size of
 * 8, with loading indicators driven from the stream's subscribe and terminate hooks. Deletion and
 * type loading run with no indicator and no retry. Errors from all three requests go to the
 * injected RxErrorHandler, and every stream is bound to the view's lifecycle.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.ServiceType;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ServiceListPresenter extends BasePresenter<ServiceListContract.Model, ServiceListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public ServiceListPresenter() {
    }

    @Inject
    public ServiceListPresenter(ServiceListContract.Model model, ServiceListContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mErrorHandler=handler;
        mApplication=application;
        mImageLoader=imageLoader;
        mAppManager=appManager;
    }



    /**
     * The server's Result code decides the outcome: "0" reports success with a fixed message, and
     * anything else, including a null Result that TextUtils.equals treats as unequal, reports
     * failure with the server's Message.
     */
    public void deleteService(String token, int id){
        mModel.deleteService(token,id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        if(TextUtils.equals(response.Result,"0")){
                            mRootView.deleteServiceResult(true, "删除成功");
                        }else {
                            mRootView.deleteServiceResult(false, response.Message);
                        }
                    }
                });

    }

    public synchronized void getServiceList(boolean pullToRefresh, String token, String typeId, String key,int total){

        // Page size for this list; a total that is not a multiple of 8 means the last page came
        // back short, e.g. total 16 requests page 16 / 8 + 1 = 3, while total 20 stops before any
        // request.
        int ROLL_PAGE=8;
        int p=1;
        if (!pullToRefresh) {
            if(total%ROLL_PAGE!=0){
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            p = total / ROLL_PAGE + 1;
        }

        mModel.getServiceList(token, typeId, key, p, ROLL_PAGE)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if(pullToRefresh) mRootView.showLoading();//显示下拉刷新的进度条
                    else mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if(pullToRefresh) mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Service>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Service> services) {
                        mRootView.renderServiceListResult(services);
                    }
                });
    }



    /**
     * Loads every service type in one unpaged call with no retry and hands the list to
     * ServiceTypeResult.
     */
    public synchronized void getServiceTypeList(String token){

        mModel.getServiceTypeList(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<ServiceType>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<ServiceType> serviceType) {
                        mRootView.ServiceTypeResult(serviceType);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this class's own references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
