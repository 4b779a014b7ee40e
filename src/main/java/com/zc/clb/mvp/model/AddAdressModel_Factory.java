/*
 * Dagger factory for AddAdressModel: it holds one provider per constructor argument and builds a
 * new model from them each time get is called.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAdressModel_Factory implements Factory<AddAdressModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved at the moment get runs,
   * not when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddAdressModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call asks all three providers again and returns a fresh object; keeping one instance per
   * scope is up to whatever wraps this factory.
   */
  @Override
  public AddAdressModel get() {
    return new AddAdressModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * Static creation helper that does the same as the constructor with the same three providers.
   */
  public static Factory<AddAdressModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddAdressModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
