/*
 * Makes InventoryPDModule's Model binding available as a Dagger Factory of
 * InventoryPDContract.Model. The module and an InventoryPDModel provider are fixed at
 * construction. Each get() resolves the provider and returns the module's result after a null
 * check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.InventoryPDModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class InventoryPDModule_ProvideInventoryPDModelFactory implements Factory<InventoryPDContract.Model> {
  private final InventoryPDModule module;

  /**
   * Called again on every get(). Whether the same model object comes back depends entirely on this
   * provider.
   */
  private final Provider<InventoryPDModel> modelProvider;

  public InventoryPDModule_ProvideInventoryPDModelFactory(InventoryPDModule module, Provider<InventoryPDModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryPDContract.Model get() {
    // Throws NullPointerException with this message on null. The provide method returns its
    // argument, so a null here means the InventoryPDModel provider returned null.
    return Preconditions.checkNotNull(
        module.provideInventoryPDModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryPDContract.Model> create(InventoryPDModule module, Provider<InventoryPDModel> modelProvider) {
    return new InventoryPDModule_ProvideInventoryPDModelFactory(module, modelProvider);
  }
}
