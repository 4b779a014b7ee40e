/*
 * Serves MallActivityListContract.Model to Dagger by chaining modelProvider into
 * MallActivityListModule.provideMallActivityListModel, which returns the MallActivityListModel it
 * receives, then rejecting null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.MallActivityListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MallActivityListModule_ProvideMallActivityListModelFactory implements Factory<MallActivityListContract.Model> {
  private final MallActivityListModule module;

  private final Provider<MallActivityListModel> modelProvider;

  public MallActivityListModule_ProvideMallActivityListModelFactory(MallActivityListModule module, Provider<MallActivityListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MallActivityListContract.Model get() {
    // Order per call: modelProvider.get(), then the module method, then the null check; a null at
    // the end throws NullPointerException with the message below. Nothing is cached here, so
    // repeated calls return whatever the provider yields each time.
    return Preconditions.checkNotNull(
        module.provideMallActivityListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallActivityListContract.Model> create(MallActivityListModule module, Provider<MallActivityListModel> modelProvider) {
    return new MallActivityListModule_ProvideMallActivityListModelFactory(module, modelProvider);
  }
}
