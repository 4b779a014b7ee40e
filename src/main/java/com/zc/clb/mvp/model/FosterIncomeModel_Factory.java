/*
 * Supplies FosterIncomeModel to Dagger by holding providers for the repository manager, Gson and
 * Application. get combines them into a new model on every call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FosterIncomeModel_Factory implements Factory<FosterIncomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FosterIncomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FosterIncomeModel get() {
    // Every call pulls a value from each provider and builds a separate FosterIncomeModel.
    // Argument order must match the model's constructor.
    return new FosterIncomeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory, typed as Factory.
   */
  public static Factory<FosterIncomeModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FosterIncomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
