/*
 * Dagger factory for AddEditBooksModel: it holds one provider for each constructor argument and
 * builds a new model from them each time get is called.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditBooksModel_Factory implements Factory<AddEditBooksModel> {
  /**
   * Providers are stored rather than values, so dependencies are resolved on every get instead of
   * once at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddEditBooksModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call returns a separate AddEditBooksModel built from fresh provider lookups; reuse within
   * a scope depends on how the factory is wrapped.
   */
  @Override
  public AddEditBooksModel get() {
    return new AddEditBooksModel(
        repositoryManagerProvider.get(), mGsonProvider.get(), mApplicationProvider.get());
  }

  /**
   * Static creation helper that does the same as calling the constructor with the same providers.
   */
  public static Factory<AddEditBooksModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddEditBooksModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
