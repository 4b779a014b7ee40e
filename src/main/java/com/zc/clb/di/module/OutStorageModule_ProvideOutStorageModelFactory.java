/*
 * Dagger factory for OutStorageContract.Model. Each get() takes an OutStorageModel from
 * modelProvider and hands it to OutStorageModule.provideOutStorageModel, which returns the same
 * object under the contract type.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.OutStorageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class OutStorageModule_ProvideOutStorageModelFactory implements Factory<OutStorageContract.Model> {
  private final OutStorageModule module;

  /**
   * Asked for a model on each get(); any sharing of instances comes from this provider, not from
   * the factory.
   */
  private final Provider<OutStorageModel> modelProvider;

  public OutStorageModule_ProvideOutStorageModelFactory(OutStorageModule module, Provider<OutStorageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OutStorageContract.Model get() {
    // A null model from the provider passes straight through the module and fails this check with
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOutStorageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutStorageContract.Model> create(OutStorageModule module, Provider<OutStorageModel> modelProvider) {
    return new OutStorageModule_ProvideOutStorageModelFactory(module, modelProvider);
  }
}
