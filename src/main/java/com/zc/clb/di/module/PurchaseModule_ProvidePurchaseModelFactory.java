/*
 * Supplies PurchaseContract.Model. Each get() pulls a PurchaseModel from modelProvider, passes it
 * to PurchaseModule.providePurchaseModel, and rejects a null result. The create method wires a
 * module and provider into a new factory. The proxy method invokes the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.PurchaseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseModule_ProvidePurchaseModelFactory implements Factory<PurchaseContract.Model> {
  private final PurchaseModule module;

  private final Provider<PurchaseModel> modelProvider;

  public PurchaseModule_ProvidePurchaseModelFactory(PurchaseModule module,
      Provider<PurchaseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PurchaseContract.Model get() {
    // No caching happens here, so each get() calls the provider and the module again. A null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePurchaseModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseContract.Model> create(PurchaseModule module,
      Provider<PurchaseModel> modelProvider) {
    return new PurchaseModule_ProvidePurchaseModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link PurchaseModule#providePurchaseModel(PurchaseModel)}.
   */
  public static PurchaseContract.Model proxyProvidePurchaseModel(PurchaseModule instance,
      PurchaseModel model) {
    // This path has no null check.
    return instance.providePurchaseModel(model);
  }
}
