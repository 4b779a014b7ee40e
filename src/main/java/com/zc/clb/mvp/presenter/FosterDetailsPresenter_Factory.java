/*
 * Supplies FosterDetailsPresenter instances to Dagger from six stored providers: a model, a view,
 * an error handler, the Application, an image loader and an app manager. The constructor only
 * keeps the providers, and get resolves all of them to build each new presenter, so nothing is
 * created until get is called. The static create method wraps the constructor so a caller can hold
 * the result as a Factory.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.FosterDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FosterDetailsPresenter_Factory implements Factory<FosterDetailsPresenter> {
  private final Provider<FosterDetailsContract.Model> modelProvider;

  private final Provider<FosterDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so missing or slow dependencies only show up when
   * get runs.
   */
  public FosterDetailsPresenter_Factory(Provider<FosterDetailsContract.Model> modelProvider,
      Provider<FosterDetailsContract.View> rootViewProvider,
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
  public FosterDetailsPresenter get() {
    // Creates a new presenter on every call and caches nothing; the values must be passed in the
    // order the FosterDetailsPresenter constructor declares its parameters.
    return new FosterDetailsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; the parameter list must stay in the same order as the fields
   * and as the arguments get passes.
   */
  public static Factory<FosterDetailsPresenter> create(
      Provider<FosterDetailsContract.Model> modelProvider,
      Provider<FosterDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FosterDetailsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
