/*
 * Lets Dagger obtain ProductOrderPresenter through its Factory interface. Six Providers are kept
 * from construction, and each get() reads one value from each and passes them, in order, to the
 * presenter's constructor.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ProductOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductOrderPresenter_Factory implements Factory<ProductOrderPresenter> {
  /**
   * The providers are final and set once in the constructor. Holding nothing else, the factory can
   * be called repeatedly.
   */
  private final Provider<ProductOrderContract.Model> modelProvider;
  private final Provider<ProductOrderContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept exactly as passed. A null one is only noticed when get() calls it.
   */
  public ProductOrderPresenter_Factory(
      Provider<ProductOrderContract.Model> modelProvider,
      Provider<ProductOrderContract.View> rootViewProvider,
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
  public ProductOrderPresenter get() {
    // Each call builds a separate presenter. Any sharing of the arguments comes from how each
    // provider is scoped.
    return new ProductOrderPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor that returns the Factory interface type.
   */
  public static Factory<ProductOrderPresenter> create(
      Provider<ProductOrderContract.Model> modelProvider,
      Provider<ProductOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProductOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
