/*
 * Builds HistoryConsumptionPresenter objects for Dagger from six providers kept at construction.
 * Each call to get pulls one value from every provider and passes them to a new presenter, in the
 * order its constructor takes them. The factory keeps no presenter itself, so any reuse depends on
 * the providers or the component's scope. The static create method is the entry point that the
 * wiring code uses in place of the constructor.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.HistoryConsumptionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryConsumptionPresenter_Factory implements Factory<HistoryConsumptionPresenter> {
  private final Provider<HistoryConsumptionContract.Model> modelProvider;

  private final Provider<HistoryConsumptionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HistoryConsumptionPresenter_Factory(
      Provider<HistoryConsumptionContract.Model> modelProvider,
      Provider<HistoryConsumptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HistoryConsumptionPresenter get() {
    // A new presenter is made on every call. Each provider's get may create a value or return a
    // shared one, depending on how that provider was bound.
    return new HistoryConsumptionPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<HistoryConsumptionPresenter> create(
      Provider<HistoryConsumptionContract.Model> modelProvider,
      Provider<HistoryConsumptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Returns the factory typed as the Factory interface. The providers are stored as given with
    // no null check, so a null one fails only when get is called.
    return new HistoryConsumptionPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
