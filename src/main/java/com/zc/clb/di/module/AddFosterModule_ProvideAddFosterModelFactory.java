/*
 * Builds the add-foster Model for Dagger. It fetches an AddFosterModel from the provider on each
 * get, passes it to the module's provide method and rejects a null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.AddFosterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFosterModule_ProvideAddFosterModelFactory
    implements Factory<AddFosterContract.Model> {
  private final AddFosterModule module;

  /**
   * Asked again on every get; this class holds no model instance of its own.
   */
  private final Provider<AddFosterModel> modelProvider;

  public AddFosterModule_ProvideAddFosterModelFactory(
      AddFosterModule module, Provider<AddFosterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddFosterContract.Model get() {
    // A null from the module method, including a null model passed straight through, throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideAddFosterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFosterContract.Model> create(
      AddFosterModule module, Provider<AddFosterModel> modelProvider) {
    return new AddFosterModule_ProvideAddFosterModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddFosterModule#provideAddFosterModel(AddFosterModel)}. */
  public static AddFosterContract.Model proxyProvideAddFosterModel(
      AddFosterModule instance, AddFosterModel model) {
    // Calls the module with an explicit model, bypassing both the provider and the null check.
    return instance.provideAddFosterModel(model);
  }
}
