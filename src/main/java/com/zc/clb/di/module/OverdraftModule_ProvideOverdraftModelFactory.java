/*
 * Dagger factory for OverdraftContract.Model. Each get() fetches an OverdraftModel from
 * modelProvider and passes it to OverdraftModule.provideOverdraftModel, which hands back the same
 * object as the contract type.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.OverdraftModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class OverdraftModule_ProvideOverdraftModelFactory implements Factory<OverdraftContract.Model> {
  private final OverdraftModule module;

  /**
   * Queried on each get(); whether the model is shared or new is decided by this provider.
   */
  private final Provider<OverdraftModel> modelProvider;

  public OverdraftModule_ProvideOverdraftModelFactory(OverdraftModule module, Provider<OverdraftModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OverdraftContract.Model get() {
    // Because the module returns the model unchanged, a null from the provider ends in a
    // NullPointerException at this check.
    return Preconditions.checkNotNull(
        module.provideOverdraftModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverdraftContract.Model> create(OverdraftModule module, Provider<OverdraftModel> modelProvider) {
    return new OverdraftModule_ProvideOverdraftModelFactory(module, modelProvider);
  }
}
