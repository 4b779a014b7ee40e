/*
 * Provides ChangePasswordPresenter instances to Dagger. The constructor or create stores six
 * providers once in final fields, and every get call queries each of them. Their values go by
 * position into the presenter constructor: model, view, error handler, application, image loader,
 * app manager. The presenter hands the model and view to its base class and keeps the rest in its
 * own fields.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordContract.Model> modelProvider;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only records the providers, and none is queried until get.
   */
  public ChangePasswordPresenter_Factory(Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Produces a new presenter on each call with freshly requested dependencies, and this factory
   * does not hold on to any instance.
   */
  @Override
  public ChangePasswordPresenter get() {
    return new ChangePasswordPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor, returning the factory typed as
   * Factory<ChangePasswordPresenter>.
   */
  public static Factory<ChangePasswordPresenter> create(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChangePasswordPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
