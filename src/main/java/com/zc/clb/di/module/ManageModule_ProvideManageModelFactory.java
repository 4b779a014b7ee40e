/*
 * Builds ManageContract.Model for Dagger: each get() takes a ManageModel from modelProvider,
 * passes it to ManageModule.provideManageModel, which returns the same object, and rejects null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ManageContract;
import com.zc.clb.mvp.model.ManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class ManageModule_ProvideManageModelFactory implements Factory<ManageContract.Model> {
  private final ManageModule module;

  private final Provider<ManageModel> modelProvider;

  /**
   * Arguments are kept as given, unchecked.
   */
  public ManageModule_ProvideManageModelFactory(ManageModule module, Provider<ManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ManageContract.Model get() {
    // Nothing is cached, so reuse depends on modelProvider; a null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideManageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageContract.Model> create(ManageModule module, Provider<ManageModel> modelProvider) {
    return new ManageModule_ProvideManageModelFactory(module, modelProvider);
  }
}
