/*
 * Drives the registration screen by sending sign-up and verification-code requests through the
 * model and handing each response to the view. Both network streams run the request on an IO
 * thread and deliver results on the main thread. They are tied to the view's lifecycle, and any
 * error goes to the injected RxErrorHandler rather than to the view. callPhone checks two runtime
 * permissions in a fixed order before the view may dial. The injected references live from
 * construction until onDestroy clears them.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter, so one instance serves the activity's component; mModel and mRootView
 * come from BasePresenter.
 */
@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    //注册
    public void register(String phone, String password, String password2, String shopname, String code, String registercode){
        // The request is made on an IO thread and observed on the main thread so the view can be
        // updated directly. Binding to the view's lifecycle disposes the subscription when that
        // lifecycle ends, so a late response is not delivered.
        mModel.register(phone, password, password2, shopname, code,registercode)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    // Only successful emissions arrive here, since failures go to mErrorHandler.
                    // The view receives the whole response, including a non-success Result code,
                    // and has to read it itself.
                    @Override
                    public void onNext(@NonNull ReceiveData.BaseResponse result) {
                        mRootView.RenderRegisterResult(result);
                    }
                });
    }

    //获取验证码
    public void getCode(String phone,String oprateType){
        mModel.getCode(phone,oprateType)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ReceiveData.BaseResponse result) {
                        // Unlike register, only the Result code and Message are passed on, not the
                        // whole response object.
                        mRootView.RenderCodeResult(result.Result,result.Message);
                    }
                });
    }


    /**
     * Asks for phone-state permission first, and asks for call permission only inside that success
     * callback. The view's onRequestPermissionSuccess(phone) therefore fires only when both are
     * granted. A denial at either step, with or without "never ask again", shows a message and
     * ends the chain.
     */
    public void callPhone(String phone) {
        //先请求读取手机状态权限，再请求拨打电话权限
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        mRootView.onRequestPermissionSuccess(phone);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        mRootView.showMessage("Request permissons failure AskNeverAgain");
                    }
                }, mRootView.getRxPermissions(), mErrorHandler);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissons failure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Request permissons failure AskNeverAgain");
            }
        }, mRootView.getRxPermissions(), mErrorHandler);
    }



    /**
     * Model and view go to BasePresenter, which exposes them as mModel and mRootView. The other
     * four are kept for the request and permission calls.
     */
    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mAppManager = appManager;
        this.mImageLoader = imageLoader;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the application, the
        // error handler or the shared managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
