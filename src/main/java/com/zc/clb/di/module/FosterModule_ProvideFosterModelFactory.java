/*
 * Exposes FosterModule's Model binding as a Dagger Factory for FosterContract.Model. Each get()
 * resolves a fresh value from modelProvider and routes it through the module, so caching, if any,
 * happens outside this class.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.FosterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class FosterModule_ProvideFosterModelFactory implements Factory<FosterContract.Model> {
  private final FosterModule module;

  private final Provider<FosterModel> modelProvider;

  public FosterModule_ProvideFosterModelFactory(FosterModule module, Provider<FosterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FosterContract.Model get() {
    // Throws NullPointerException with this message on null. The module returns its argument, so
    // only a null FosterModel from the provider can cause it.
    return Preconditions.checkNotNull(
        module.provideFosterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosterContract.Model> create(FosterModule module, Provider<FosterModel> modelProvider) {
    return new FosterModule_ProvideFosterModelFactory(module, modelProvider);
  }
}
