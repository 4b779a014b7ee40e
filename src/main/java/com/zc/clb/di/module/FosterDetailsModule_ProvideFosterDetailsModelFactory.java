/*
 * Turns FosterDetailsModule's model binding into a Dagger Factory for FosterDetailsContract.Model.
 * The module and the FosterDetailsModel provider are set once in the constructor. Each get() first
 * resolves the provider, then lets the module decide the returned object.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.FosterDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class FosterDetailsModule_ProvideFosterDetailsModelFactory implements Factory<FosterDetailsContract.Model> {
  private final FosterDetailsModule module;

  /**
   * Called anew on every get(), so how long a model lives depends on this provider and not on the
   * factory.
   */
  private final Provider<FosterDetailsModel> modelProvider;

  public FosterDetailsModule_ProvideFosterDetailsModelFactory(FosterDetailsModule module, Provider<FosterDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FosterDetailsContract.Model get() {
    // Throws NullPointerException with this message on a null result. Since the module passes the
    // model straight through, only a null from modelProvider can trigger it.
    return Preconditions.checkNotNull(
        module.provideFosterDetailsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosterDetailsContract.Model> create(FosterDetailsModule module, Provider<FosterDetailsModel> modelProvider) {
    return new FosterDetailsModule_ProvideFosterDetailsModelFactory(module, modelProvider);
  }
}
