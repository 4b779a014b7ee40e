/*
 * Builds ProductAddEditPresenter objects for Dagger by implementing its Factory interface. The
 * constructor keeps six Providers, and each get() call takes one value from every provider and
 * passes them to the presenter's injected constructor in the same order.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ProductAddEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductAddEditPresenter_Factory implements Factory<ProductAddEditPresenter> {
  /**
   * The six providers are final and set only once. They are the factory's only state, so one
   * factory can serve any number of get() calls.
   */
  private final Provider<ProductAddEditContract.Model> modelProvider;
  private final Provider<ProductAddEditContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are stored as given, with no null check, so a null provider only shows up when get()
   * calls it.
   */
  public ProductAddEditPresenter_Factory(
      Provider<ProductAddEditContract.Model> modelProvider,
      Provider<ProductAddEditContract.View> rootViewProvider,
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
  public ProductAddEditPresenter get() {
    // Each call makes a new presenter. Whether the six arguments are shared instances depends on
    // how each provider is scoped, not on this method.
    return new ProductAddEditPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<ProductAddEditPresenter> create(
      Provider<ProductAddEditContract.Model> modelProvider,
      Provider<ProductAddEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProductAddEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
