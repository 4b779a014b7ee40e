/*
 * Builds ForgotPasswordPresenter for Dagger from six providers, one for each constructor argument.
 * The providers are stored at construction and read only in get, which asks each one for a value
 * and passes the values to the constructor, so every get returns a new presenter. Keeping one
 * instance per activity is up to whoever wraps this factory. create is a static shortcut to the
 * constructor.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ForgotPasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ForgotPasswordContract.Model> modelProvider;

  private final Provider<ForgotPasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory costs nothing and
   * no dependency is created before get.
   */
  public ForgotPasswordPresenter_Factory(Provider<ForgotPasswordContract.Model> modelProvider,
      Provider<ForgotPasswordContract.View> rootViewProvider,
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
  public ForgotPasswordPresenter get() {
    // Every call resolves all six providers again, so a provider that makes new objects gives each
    // presenter its own model, view or helpers; the argument order must follow the presenter
    // constructor.
    return new ForgotPasswordPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor, returned as the Factory interface; if the
   * presenter's constructor changes, the fields, both parameter lists and get must change with it.
   */
  public static Factory<ForgotPasswordPresenter> create(
      Provider<ForgotPasswordContract.Model> modelProvider,
      Provider<ForgotPasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgotPasswordPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
