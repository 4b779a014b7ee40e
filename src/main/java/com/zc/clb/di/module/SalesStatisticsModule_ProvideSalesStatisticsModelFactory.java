/*
 * Supplies SalesStatisticsContract.Model to Dagger. get() pulls a SalesStatisticsModel from
 * modelProvider, hands it to SalesStatisticsModule.provideSalesStatisticsModel and checks the
 * result for null. create() wraps a module and provider pair, and the static proxy calls the
 * module method with a model the caller already has, bypassing the provider.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.SalesStatisticsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesStatisticsModule_ProvideSalesStatisticsModelFactory
    implements Factory<SalesStatisticsContract.Model> {
  private final SalesStatisticsModule module;

  /**
   * Consulted on every get(), because this factory adds no caching of its own.
   */
  private final Provider<SalesStatisticsModel> modelProvider;

  public SalesStatisticsModule_ProvideSalesStatisticsModelFactory(
      SalesStatisticsModule module, Provider<SalesStatisticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesStatisticsContract.Model get() {
    // A null model ends here in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSalesStatisticsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SalesStatisticsContract.Model> create(
      SalesStatisticsModule module, Provider<SalesStatisticsModel> modelProvider) {
    return new SalesStatisticsModule_ProvideSalesStatisticsModelFactory(module, modelProvider);
  }

  /** Proxies {@link SalesStatisticsModule#provideSalesStatisticsModel(SalesStatisticsModel)}. */
  public static SalesStatisticsContract.Model proxyProvideSalesStatisticsModel(
      SalesStatisticsModule instance, SalesStatisticsModel model) {
    return instance.provideSalesStatisticsModel(model);
  }
}
