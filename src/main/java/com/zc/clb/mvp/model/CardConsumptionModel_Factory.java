/*
 * Supplies CardConsumptionModel instances for Dagger, taking each constructor argument from its
 * own provider.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardConsumptionModel_Factory implements Factory<CardConsumptionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CardConsumptionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads all three providers on every call and returns a new model each time. Reuse across calls
   * therefore depends on whoever holds this factory.
   */
  @Override
  public CardConsumptionModel get() {
    return new CardConsumptionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator mirroring the constructor. Callers receive the result typed as Factory rather
   * than as the concrete class.
   */
  public static Factory<CardConsumptionModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CardConsumptionModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
