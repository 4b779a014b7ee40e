/*
 * Supplies ProductListPresenter to Dagger through its Factory interface. It keeps one Provider per
 * constructor argument and, on each get(), reads all six and builds a presenter from them in
 * constructor order.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ProductListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  /**
   * These final providers are the factory's only state. They are set in the constructor and read
   * on every get().
   */
  private final Provider<ProductListContract.Model> modelProvider;
  private final Provider<ProductListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Arguments are stored without checks, so a null provider only surfaces when get() calls it.
   */
  public ProductListPresenter_Factory(
      Provider<ProductListContract.Model> modelProvider,
      Provider<ProductListContract.View> rootViewProvider,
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
  public ProductListPresenter get() {
    // Every call makes a fresh presenter. Whether its dependencies are shared depends on the
    // scoping behind each provider.
    return new ProductListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor, typed as the Factory interface.
   */
  public static Factory<ProductListPresenter> create(
      Provider<ProductListContract.Model> modelProvider,
      Provider<ProductListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProductListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
