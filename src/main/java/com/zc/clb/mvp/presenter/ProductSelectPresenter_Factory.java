/*
 * Builds ProductSelectPresenter objects for dependency injection. It keeps one Provider for each
 * of the presenter's six constructor arguments. Every get() call reads each provider again and
 * passes the values to the constructor in declaration order. Any reuse of a presenter or its
 * collaborators is decided by the providers handed in, not by this class.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ProductSelectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductSelectPresenter_Factory implements Factory<ProductSelectPresenter> {
  /**
   * Supplies the model. This and the five provider fields below are set once in the constructor
   * and only read in get().
   */
  private final Provider<ProductSelectContract.Model> modelProvider;

  private final Provider<ProductSelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ProductSelectPresenter_Factory(
      Provider<ProductSelectContract.Model> modelProvider,
      Provider<ProductSelectContract.View> rootViewProvider,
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
  public ProductSelectPresenter get() {
    // Argument order must match ProductSelectPresenter's constructor (model, view, error handler,
    // application, image loader, app manager), because the call is positional.
    return new ProductSelectPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<ProductSelectPresenter> create(
      Provider<ProductSelectContract.Model> modelProvider,
      Provider<ProductSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static entry point with the same effect as the public constructor. It stores the given
    // providers unchanged.
    return new ProductSelectPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
