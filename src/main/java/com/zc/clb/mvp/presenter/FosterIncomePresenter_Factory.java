/*
 * Gives Dagger FosterIncomePresenter objects built from six providers held in final fields.
 * Construction only records the providers. Each get call resolves every provider and passes the
 * values to the presenter constructor, so callers always receive a new instance unless an outer
 * scope caches it. The static create method builds the factory and returns it typed as Factory.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.FosterIncomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FosterIncomePresenter_Factory implements Factory<FosterIncomePresenter> {
  private final Provider<FosterIncomeContract.Model> modelProvider;

  private final Provider<FosterIncomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers unresolved; nothing is requested from them until get.
   */
  public FosterIncomePresenter_Factory(Provider<FosterIncomeContract.Model> modelProvider,
      Provider<FosterIncomeContract.View> rootViewProvider,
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
  public FosterIncomePresenter get() {
    // Resolves each provider anew on every call, so repeated gets produce separate presenters; the
    // argument order follows the FosterIncomePresenter constructor.
    return new FosterIncomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Builds the factory the same way as the constructor, returned as the Factory interface;
   * changing the presenter constructor means updating these parameters in the same order.
   */
  public static Factory<FosterIncomePresenter> create(
      Provider<FosterIncomeContract.Model> modelProvider,
      Provider<FosterIncomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FosterIncomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
