/*
 * Presenter for the main screen. It checks for an app version, chains the read and write
 * external-storage permission requests for a given Version, and loads index statistics. Each
 * result is passed to one View callback, and errors go through ErrorHandleSubscriber to the shared
 * RxErrorHandler. The version request runs on io and delivers on the main thread. indexStat adds
 * no schedulers and uses only the lifecycle binding.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MainContract;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.Version;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
  private RxErrorHandler mErrorHandler;
  private AppManager mAppManager;
  private Application mApplication;
  private ImageLoader mImageLoader;

  @Inject
  public MainPresenter(MainContract.Model model, MainContract.View rootView
          , RxErrorHandler handler, Application application, ImageLoader imageLoader
          , AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }


  /**
   * Sends the app and device fields to the version check, logs the returned Version and passes it
   * to renderVersion; no loading indicator is shown.
   */
  public void GetVersion(int app_id, String version_id, int version_mini, String vest_code, String did, String encrypt_did) {
    mModel.GetVersion(app_id, version_id, version_mini, vest_code, did, encrypt_did)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<Version>(mErrorHandler) {
              @Override
              public void onNext(Version info) {
                LogUtils.d(info.toString());
                mRootView.renderVersion(info);
              }
            });
  }

  /**
   * Write access is asked only after read access succeeds; the same Version is handed back through
   * onRequestPermissionSuccess only when both are granted, and a refusal at either step shows a
   * message.
   */
  public void getPermission(final Version version) {
    PermissionUtil.readExternalStorage(new PermissionUtil.RequestPermission() {
      @Override
      public void onRequestPermissionSuccess() {
        LogUtils.d("readExternalStorage");
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
          @Override
          public void onRequestPermissionSuccess() {
            LogUtils.d("writeExternalStorage");
            mRootView.onRequestPermissionSuccess(version);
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
   * No subscribeOn or observeOn is set here, so the request and the indexStatResult callback run
   * on whatever threads the model's stream already uses.
   */
  public void indexStat(String Token) {
    mModel.indexStat(Token)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<IndexStat>(mErrorHandler) {
              @Override
              public void onNext(@NonNull IndexStat indexStat) {
                mRootView.indexStatResult(indexStat);
              }
            });

  }

  /**
   * Drops the injected helpers after the base cleanup; later calls to these methods would hand a
   * null handler to their subscribers.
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
