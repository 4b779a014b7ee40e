/*
 * Produces SalesContract.Model for Dagger by taking a SalesModel from the supplied provider and
 * passing it through SalesModule.provideSalesModel. Each get() call asks the provider again, so
 * whether the same model comes back depends on that provider.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.model.SalesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesModule_ProvideSalesModelFactory implements Factory<SalesContract.Model> {
  private final SalesModule module;

  private final Provider<SalesModel> modelProvider;

  public SalesModule_ProvideSalesModelFactory(
      SalesModule module, Provider<SalesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalesContract.Model get() {
    // The provider is called before the module method, and a null coming out of either ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSalesModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SalesContract.Model> create(
      SalesModule module, Provider<SalesModel> modelProvider) {
    return new SalesModule_ProvideSalesModelFactory(module, modelProvider);
  }

  /** Proxies {@link SalesModule#provideSalesModel(SalesModel)}. */
  public static SalesContract.Model proxyProvideSalesModel(
      SalesModule instance, SalesModel model) {
    return instance.provideSalesModel(model);
  }
}
