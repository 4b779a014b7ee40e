/*
 * Gives Dagger a way to build TodayPresenter. The six providers passed to the constructor or to
 * create are kept in final fields and are only read inside get(). Each get() pulls one value from
 * every provider and hands them to a new TodayPresenter. The presenter's model, view, error
 * handler, application, image loader and app manager come from whatever those providers return at
 * that moment.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.TodayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TodayPresenter_Factory implements Factory<TodayPresenter> {
  private final Provider<TodayContract.Model> modelProvider;

  private final Provider<TodayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TodayPresenter_Factory(Provider<TodayContract.Model> modelProvider,
      Provider<TodayContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TodayPresenter get() {
    // Constructor order is model, view, RxErrorHandler, Application, ImageLoader, AppManager, and
    // every call yields a separate presenter.
    return new TodayPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static helper that only forwards its providers to the constructor.
   */
  public static Factory<TodayPresenter> create(Provider<TodayContract.Model> modelProvider,
      Provider<TodayContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TodayPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
