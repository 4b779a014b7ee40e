/*
 * Supplies StoreManageContract.Model to Dagger. Each get() takes a StoreManageModel from
 * modelProvider, routes it through StoreManageModule.provideStoreManageModel and fails on null.
 * create() pairs a module with a provider, and the static proxy calls the module method with a
 * model the caller already holds.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.StoreManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreManageModule_ProvideStoreManageModelFactory
    implements Factory<StoreManageContract.Model> {
  private final StoreManageModule module;

  /**
   * Asked again on every get(), so whether the same model is returned depends on the provider.
   */
  private final Provider<StoreManageModel> modelProvider;

  public StoreManageModule_ProvideStoreManageModelFactory(
      StoreManageModule module, Provider<StoreManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreManageContract.Model get() {
    // The provider is called first and the module second; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStoreManageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManageContract.Model> create(
      StoreManageModule module, Provider<StoreManageModel> modelProvider) {
    return new StoreManageModule_ProvideStoreManageModelFactory(module, modelProvider);
  }

  /** Proxies {@link StoreManageModule#provideStoreManageModel(StoreManageModel)}. */
  public static StoreManageContract.Model proxyProvideStoreManageModel(
      StoreManageModule instance, StoreManageModel model) {
    return instance.provideStoreManageModel(model);
  }
}
