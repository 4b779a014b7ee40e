/*
 * Dagger Factory for CashierSettlementModel: it stores providers for the repository manager, Gson
 * and Application. Each get() pulls one value from each and builds a new model from them. The
 * static create method is shorthand for the constructor and returns the result typed as
 * Factory<CashierSettlementModel>.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashierSettlementModel_Factory implements Factory<CashierSettlementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CashierSettlementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CashierSettlementModel get() {
    return new CashierSettlementModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<CashierSettlementModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CashierSettlementModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
