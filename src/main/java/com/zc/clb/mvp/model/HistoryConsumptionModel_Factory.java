/*
 * Produces HistoryConsumptionModel for Dagger. It stores providers for the repository manager,
 * Gson and Application, and builds a model from them on demand.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryConsumptionModel_Factory implements Factory<HistoryConsumptionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HistoryConsumptionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryConsumptionModel get() {
    // Each get asks all three providers again and constructs a fresh model. Arguments follow the
    // order of the model's constructor.
    return new HistoryConsumptionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that returns a new factory over the given providers.
   */
  public static Factory<HistoryConsumptionModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HistoryConsumptionModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
