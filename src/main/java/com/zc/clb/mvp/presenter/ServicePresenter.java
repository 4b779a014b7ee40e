package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.entity.Service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 服务新增编辑. Each method starts one request through the model and hands its single result to
 * the matching view callback on the main thread.
 */
@ActivityScope
public class ServicePresenter extends BasePresenter<ServiceContract.Model, ServiceContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ServicePresenter(ServiceContract.Model model, ServiceContract.View rootView,
                            RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 添加服务时 根据条码配置获取条码
     * @param token
     */
    public synchronized void getBarCode(String token) {
        mModel.getBarCode(token)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String code) {
                        mRootView.getBarCodeResult(code);
                    }
                });
    }

    /**
     * 编辑服务时 根据服务id获取服务信息
     * @param token
     * @param id 服务id
     */
    public synchronized void getService(String token, String id) {
        mModel.getService(token, id)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Service>(mErrorHandler) {
                    @Override
                    public void onNext(Service service) {
                        mRootView.getServiceResult(service);
                    }
                });
    }

    /**
     * 添加服务
     * @param token 令牌
     * @param name 服务名称
     * @param typeid 服务类别
     * @param barcode 条码
     * @param price 价格
     * @param member_price 会员价
     * @param pym 服务名称 中文分割后的首字母
     * @param nodaze 是否打折
     */
    public synchronized void addService(String token, String name, String typeid, String barcode,
                                        String price, String member_price, String pym, String nodaze) {
        // The indicator is raised before the request. It is lowered in onNext, after the result
        // has been passed on, or in onError when the request fails.
        mRootView.showLoading();
        mModel.addService(token, name, typeid, barcode, price, member_price, pym, nodaze)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.addServiceResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 编辑服务
     * @param token 令牌
     * @param id 服务id
     * @param name 服务名称
     * @param pym 服务名称 中文分割后的首字母
     * @param typeid 服务类别
     * @param barcode 条码
     * @param price 价格
     * @param member_price 会员价
     * @param nodaze 是否打折
     */
    public synchronized void editService(String token, String id, String name, String pym, String typeid,
                                         String barcode, String price, String member_price, String nodaze) {
        mRootView.showLoading();
        mModel.editService(token, id, name, pym, typeid, barcode, price, member_price, nodaze)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.editServiceResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
