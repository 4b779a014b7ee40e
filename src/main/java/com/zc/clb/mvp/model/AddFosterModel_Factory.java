/*
 * Dagger factory for AddFosterModel: it keeps one provider for each constructor argument and
 * builds a new model from them on every get call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFosterModel_Factory implements Factory<AddFosterModel> {
  /**
   * Providers rather than values, so every get resolves its dependencies at that moment.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddFosterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call asks all three providers again and returns a distinct AddFosterModel; caching one
   * instance per scope is left to whatever wraps this factory.
   */
  @Override
  public AddFosterModel get() {
    return new AddFosterModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * Static creation helper that does the same as the public constructor with the same three
   * providers.
   */
  public static Factory<AddFosterModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddFosterModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
