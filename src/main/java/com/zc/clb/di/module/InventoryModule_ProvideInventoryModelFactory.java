/*
 * Delivers InventoryContract.Model through Dagger's Factory interface. The constructor stores the
 * module and an InventoryModel provider. On each get(), the provider runs first and its result
 * then goes through the module's provide method.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.InventoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class InventoryModule_ProvideInventoryModelFactory implements Factory<InventoryContract.Model> {
  private final InventoryModule module;

  /**
   * Queried on every get(), so the factory adds no caching on top of this provider.
   */
  private final Provider<InventoryModel> modelProvider;

  public InventoryModule_ProvideInventoryModelFactory(InventoryModule module, Provider<InventoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InventoryContract.Model get() {
    // Throws NullPointerException with this message on null. Because the module forwards its
    // argument unchanged, only a null from modelProvider reaches here.
    return Preconditions.checkNotNull(
        module.provideInventoryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryContract.Model> create(InventoryModule module, Provider<InventoryModel> modelProvider) {
    return new InventoryModule_ProvideInventoryModelFactory(module, modelProvider);
  }
}
