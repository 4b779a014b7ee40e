/*
 * Dagger factory for ChargeAccountModel. get() pulls the repository manager, Gson and Application
 * from the providers fixed at construction and passes them to the model constructor in that order.
 * create() only wraps the constructor, so both paths give identical factories.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeAccountModel_Factory implements Factory<ChargeAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChargeAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChargeAccountModel get() {
    // No instance is reused: every call constructs a new ChargeAccountModel from freshly provided
    // dependencies.
    return new ChargeAccountModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ChargeAccountModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChargeAccountModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
