/*
 * Supplies MembershipGradePresenter instances to the injection graph by holding one Provider for
 * each constructor argument and resolving all six whenever get() is called. Callers build the
 * factory through create() or the constructor and then call get(); the factory keeps no other
 * state and never caches a presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MembershipGradeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory so that whoever needs a presenter can ask for one without knowing
 * its dependencies.
 */
public final class MembershipGradePresenter_Factory implements Factory<MembershipGradePresenter> {
  private final Provider<MembershipGradeContract.Model> modelProvider;
  private final Provider<MembershipGradeContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public MembershipGradePresenter_Factory(
      Provider<MembershipGradeContract.Model> modelProvider,
      Provider<MembershipGradeContract.View> rootViewProvider,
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
  public MembershipGradePresenter get() {
    // Each call resolves every provider afresh, in the presenter constructor's parameter order,
    // and returns a new presenter.
    return new MembershipGradePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MembershipGradePresenter> create(
      Provider<MembershipGradeContract.Model> modelProvider,
      Provider<MembershipGradeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static entry point that does the same as the constructor but is typed as the Factory
    // interface rather than the concrete class.
    return new MembershipGradePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
