/*
 * Presenter for the login screen. It covers three flows: calling the contact number after two
 * chained permission requests, logging in, and requesting a verification code. Network calls run
 * on the io scheduler, deliver on the main thread and are bound to the view's lifecycle. Each one
 * shows loading first and hides it in both onNext and onError. A successful login stores the user
 * through UserManage before the view moves on.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.LoginContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.LoginEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
  private RxErrorHandler mErrorHandler;
  private AppManager mAppManager;
  private Application mApplication;
  private ImageLoader mImageLoader;

  @Inject
  public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
          , RxErrorHandler handler, Application application, ImageLoader imageLoader
          , AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }

  /**
   * 联系我们拨打电话
   */
  public void callPhone(final String title) {
    // The call-phone permission is asked only after read-phone-state has been granted; the view
    // gets the title only if both are granted, and a refusal at either step shows a failure
    // message instead.
    PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {
      @Override
      public void onRequestPermissionSuccess() {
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
   * 登录
   *
   * @param phone
   * @param password
   */
  public void login(final String phone, final String password, String sbid, String code, String ver) {
    // The result is sorted by errorCode: "0" stores the user and opens the main screen; "80112"
    // asks the view to confirm with the returned user; any other code, or a null entity, still
    // goes to gotoMain unchanged, so the view decides what to do with it.
    mRootView.showLoading();
    mModel.login(phone, password, sbid, code, ver)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandleSubscriber<LoginEntity>(mErrorHandler) {
              @Override
              public void onNext(@NonNull LoginEntity loginEntity) {
                if (null != loginEntity
                        && TextUtils.equals(loginEntity.errorCode, "0")) {
                  // The phone and password typed on this screen are written onto the returned user
                  // before saving, so the stored user carries the same credentials that were just
                  // accepted.
                  loginEntity.loginUser.phone = phone;
                  loginEntity.loginUser.password = password;
                  UserManage.getInstance().saveUser(loginEntity.loginUser);
                  mRootView.gotoMain(loginEntity);
                } else if (null != loginEntity && TextUtils.equals(loginEntity.errorCode, "80112")) {
                  mRootView.showConfirm(loginEntity.loginUser);
                } else {
                  mRootView.gotoMain(loginEntity);
                }

                // Runs after whichever branch was taken, so the indicator is cleared for all three
                // outcomes.
                mRootView.hideLoading();
              }

              @Override
              public void onError(@NonNull Throwable t) {
                // The error is handed to the RxErrorHandler first and the indicator is hidden
                // after it.
                super.onError(t);
                mRootView.hideLoading();
              }
            });
  }

  /**
   * 获取验证码
   */
  public void getCode(final String telphone, final String MessageType) {
    // Requests a verification code of the given MessageType for the phone number; the view gets
    // the server's Result and Message as they are and decides whether it was sent.
    mRootView.showLoading();
    mModel.getCode(telphone, MessageType)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
              @Override
              public void onNext(@NonNull ReceiveData.BaseResponse response) {
                mRootView.RenderCodeResult(response.Result, response.Message);
                mRootView.hideLoading();
              }

              @Override
              public void onError(@NonNull Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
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
