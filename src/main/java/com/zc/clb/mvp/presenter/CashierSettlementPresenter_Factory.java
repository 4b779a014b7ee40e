/*
 * Creates CashierSettlementPresenter objects for Dagger from six providers: the model, view,
 * RxErrorHandler, Application, ImageLoader and AppManager. Construction only records the providers
 * in final fields. The work happens in get, which requests one value from each provider and passes
 * them by position to the presenter constructor in the order model, view, error handler,
 * application, image loader, app manager.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.CashierSettlementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CashierSettlementPresenter_Factory implements Factory<CashierSettlementPresenter> {
  private final Provider<CashierSettlementContract.Model> modelProvider;

  private final Provider<CashierSettlementContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only, and none of them is called until get.
   */
  public CashierSettlementPresenter_Factory(
      Provider<CashierSettlementContract.Model> modelProvider,
      Provider<CashierSettlementContract.View> rootViewProvider,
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
   * Every call yields a separate presenter and calls each provider's get again, with nothing
   * cached here.
   */
  @Override
  public CashierSettlementPresenter get() {
    return new CashierSettlementPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the new factory typed as
   * Factory<CashierSettlementPresenter>.
   */
  public static Factory<CashierSettlementPresenter> create(
      Provider<CashierSettlementContract.Model> modelProvider,
      Provider<CashierSettlementContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CashierSettlementPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
