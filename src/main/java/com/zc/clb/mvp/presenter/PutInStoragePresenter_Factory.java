/*
 * Builds PutInStoragePresenter objects for dependency injection from six stored providers, one for
 * each constructor argument. get() reads every provider on each call and passes the values
 * positionally to the constructor, so a new presenter object results each time. Whether
 * dependencies are shared depends only on the providers supplied to the constructor or to create.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.PutInStorageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PutInStoragePresenter_Factory implements Factory<PutInStoragePresenter> {
  /**
   * Provides PutInStorageContract.Model. All six provider fields are final and only read in get().
   */
  private final Provider<PutInStorageContract.Model> modelProvider;

  private final Provider<PutInStorageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PutInStoragePresenter_Factory(
      Provider<PutInStorageContract.Model> modelProvider,
      Provider<PutInStorageContract.View> rootViewProvider,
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
  public PutInStoragePresenter get() {
    // Argument order matches PutInStoragePresenter's constructor: model, view, error handler,
    // application, image loader, app manager. Reordering the providers here would mismatch types,
    // or, for same-typed values, silently swap them.
    return new PutInStoragePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<PutInStoragePresenter> create(
      Provider<PutInStorageContract.Model> modelProvider,
      Provider<PutInStorageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static factory equivalent to the public constructor. The providers are stored as given.
    return new PutInStoragePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
