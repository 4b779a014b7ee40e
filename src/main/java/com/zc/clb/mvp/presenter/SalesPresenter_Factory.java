/*
 * Dagger factory for SalesPresenter with the same shape as the running-water factory. Six
 * providers are held from construction, and each get resolves them in constructor order to build a
 * new presenter that the factory does not cache.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.SalesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalesPresenter_Factory implements Factory<SalesPresenter> {
  private final Provider<SalesContract.Model> modelProvider;

  private final Provider<SalesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SalesPresenter_Factory(
      Provider<SalesContract.Model> modelProvider,
      Provider<SalesContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores providers; nothing is resolved until get, so creating the factory does not
    // create any dependency.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SalesPresenter get() {
    // Argument order follows the SalesPresenter constructor: model, view, error handler,
    // application, image loader, app manager.
    return new SalesPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<SalesPresenter> create(
      Provider<SalesContract.Model> modelProvider,
      Provider<SalesContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SalesPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
