/*
 * Builds PaySelectPresenter instances in the framework's Factory form, from six Provider objects,
 * one per constructor argument. The providers are stored at construction and asked for values only
 * inside get. Each get call therefore resolves every dependency afresh and returns a new
 * presenter. The static create method is shorthand for the constructor.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.PaySelectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaySelectPresenter_Factory implements Factory<PaySelectPresenter> {
  /**
   * Providers are held instead of values so nothing is resolved until get runs.
   */
  private final Provider<PaySelectContract.Model> modelProvider;

  private final Provider<PaySelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PaySelectPresenter_Factory(Provider<PaySelectContract.Model> modelProvider,
      Provider<PaySelectContract.View> rootViewProvider,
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
  public PaySelectPresenter get() {
    // No caching here: every call builds a new PaySelectPresenter, passing values in the
    // constructor's order of model, view, error handler, application, image loader and app
    // manager.
    return new PaySelectPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<PaySelectPresenter> create(Provider<PaySelectContract.Model> modelProvider,
      Provider<PaySelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same result as the constructor, returned as the Factory interface type.
    return new PaySelectPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
