/*
 * Supplies CancelledListPresenter instances to the injector. Each constructor argument has its own
 * provider. get draws one value from each provider and passes them to the presenter's injected
 * constructor, so every call returns a new presenter with freshly resolved dependencies.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.CancelledListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelledListPresenter_Factory implements Factory<CancelledListPresenter> {
  /**
   * The providers are final, are set once in the constructor and are consulted only when get
   * builds a presenter.
   */
  private final Provider<CancelledListContract.Model> modelProvider;

  private final Provider<CancelledListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CancelledListPresenter_Factory(
      Provider<CancelledListContract.Model> modelProvider,
      Provider<CancelledListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CancelledListPresenter get() {
    // The order matches the presenter constructor: model, view, RxErrorHandler, Application,
    // ImageLoader, AppManager. A mismatch here would pass values to the wrong parameters of the
    // same type.
    return new CancelledListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method that does the same as the constructor and hands back the Factory
   * interface.
   */
  public static Factory<CancelledListPresenter> create(
      Provider<CancelledListContract.Model> modelProvider,
      Provider<CancelledListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CancelledListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
