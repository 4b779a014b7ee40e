/*
 * Creates ShopPresenter objects for Dagger. Six providers are stored at construction, either
 * directly or through the static create method. Each get call pulls one value from every provider
 * and passes them, in constructor order, to a new ShopPresenter. The factory keeps no instance, so
 * repeated get calls return separate presenters.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ShopContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  /**
   * The providers themselves are stored, so every get call asks each one for its value again.
   */
  private final Provider<ShopContract.Model> modelProvider;

  private final Provider<ShopContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShopPresenter_Factory(
      Provider<ShopContract.Model> modelProvider,
      Provider<ShopContract.View> rootViewProvider,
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
  public ShopPresenter get() {
    // The model, view, error handler, application, image loader and app manager are passed in the
    // order that the ShopPresenter constructor declares them.
    return new ShopPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<ShopPresenter> create(
      Provider<ShopContract.Model> modelProvider,
      Provider<ShopContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
