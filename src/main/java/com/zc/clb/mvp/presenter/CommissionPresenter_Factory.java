/*
 * Builds CommissionPresenter instances for dependency injection. The six providers are kept from
 * construction, and each get() reads every provider once and passes the values to the presenter
 * constructor in its parameter order. Every call therefore produces a new presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.CommissionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommissionPresenter_Factory implements Factory<CommissionPresenter> {
  private final Provider<CommissionContract.Model> modelProvider;

  private final Provider<CommissionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommissionPresenter_Factory(
      Provider<CommissionContract.Model> modelProvider,
      Provider<CommissionContract.View> rootViewProvider,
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

  /**
   * Dependencies are fetched at call time, not when the factory is built. The argument order must
   * match the CommissionPresenter constructor: model, view, handler, application, image loader,
   * app manager.
   */
  @Override
  public CommissionPresenter get() {
    return new CommissionPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor, returning the factory typed as the
   * Factory interface.
   */
  public static Factory<CommissionPresenter> create(
      Provider<CommissionContract.Model> modelProvider,
      Provider<CommissionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommissionPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
