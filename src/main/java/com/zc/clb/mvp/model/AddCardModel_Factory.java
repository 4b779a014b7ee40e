/*
 * Dagger factory for AddCardModel: it keeps one provider for each constructor argument and builds
 * a new model from them on every get call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardModel_Factory implements Factory<AddCardModel> {
  /**
   * Providers rather than resolved values, so each get reads its dependencies at call time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Asks all three providers each time, so two calls give two separate models unless a scope
   * wrapper caches the result.
   */
  @Override
  public AddCardModel get() {
    return new AddCardModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * Static creation helper that does the same as the public constructor.
   */
  public static Factory<AddCardModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddCardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
