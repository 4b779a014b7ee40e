/*
 * Supplies CashierPresenter instances to Dagger by holding six providers. On each get call it
 * pulls one value from each provider and passes them to the presenter constructor. The constructor
 * or the static create method stores the providers once in final fields. The argument order in get
 * follows the constructor's parameter order: model, view, error handler, application, image
 * loader, app manager.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.CashierContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashierPresenter_Factory implements Factory<CashierPresenter> {
  private final Provider<CashierContract.Model> modelProvider;

  private final Provider<CashierContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CashierPresenter_Factory(Provider<CashierContract.Model> modelProvider,
      Provider<CashierContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on every call and asks each provider again, so no instance is kept
   * between calls.
   */
  @Override
  public CashierPresenter get() {
    return new CashierPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<CashierPresenter> create(Provider<CashierContract.Model> modelProvider,
      Provider<CashierContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CashierPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
