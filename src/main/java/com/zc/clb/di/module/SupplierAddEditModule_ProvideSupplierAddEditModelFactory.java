/*
 * Provides SupplierAddEditContract.Model to Dagger. get() pulls a SupplierAddEditModel from
 * modelProvider, passes it to SupplierAddEditModule.provideSupplierAddEditModel and checks the
 * result for null. create() wraps a module and provider, and the static proxy calls the module
 * method with a model the caller supplies, so the provider is not used on that path.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SupplierAddEditContract;
import com.zc.clb.mvp.model.SupplierAddEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupplierAddEditModule_ProvideSupplierAddEditModelFactory
    implements Factory<SupplierAddEditContract.Model> {
  private final SupplierAddEditModule module;

  /**
   * Called once per get(), because this class stores no model between calls.
   */
  private final Provider<SupplierAddEditModel> modelProvider;

  public SupplierAddEditModule_ProvideSupplierAddEditModelFactory(
      SupplierAddEditModule module, Provider<SupplierAddEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupplierAddEditContract.Model get() {
    // A null model leads to a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSupplierAddEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupplierAddEditContract.Model> create(
      SupplierAddEditModule module, Provider<SupplierAddEditModel> modelProvider) {
    return new SupplierAddEditModule_ProvideSupplierAddEditModelFactory(module, modelProvider);
  }

  /** Proxies {@link SupplierAddEditModule#provideSupplierAddEditModel(SupplierAddEditModel)}. */
  public static SupplierAddEditContract.Model proxyProvideSupplierAddEditModel(
      SupplierAddEditModule instance, SupplierAddEditModel model) {
    return instance.provideSupplierAddEditModel(model);
  }
}
