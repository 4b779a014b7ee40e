/*
 * Dagger factory that builds RunningWaterPresenter from six providers, one per constructor
 * argument. The providers are stored at construction, and each get call pulls a value from every
 * provider in constructor order and returns a new presenter; the factory itself keeps no instance.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.RunningWaterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RunningWaterPresenter_Factory implements Factory<RunningWaterPresenter> {
  private final Provider<RunningWaterContract.Model> modelProvider;

  private final Provider<RunningWaterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RunningWaterPresenter_Factory(
      Provider<RunningWaterContract.Model> modelProvider,
      Provider<RunningWaterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are only stored here; none is resolved until get, so building the factory creates
    // no dependency.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RunningWaterPresenter get() {
    // Argument order follows the presenter constructor: model, view, error handler, application,
    // image loader, app manager.
    return new RunningWaterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point with the same arguments and effect as the constructor, returned as the
   * Factory interface.
   */
  public static Factory<RunningWaterPresenter> create(
      Provider<RunningWaterContract.Model> modelProvider,
      Provider<RunningWaterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RunningWaterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
