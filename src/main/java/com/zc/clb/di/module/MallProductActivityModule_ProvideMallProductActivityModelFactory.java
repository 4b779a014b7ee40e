/*
 * Feeds MallProductActivityContract.Model to Dagger: get() takes a MallProductActivityModel from
 * modelProvider, passes it through MallProductActivityModule's provide method, which returns it as
 * is, and rejects null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.MallProductActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MallProductActivityModule_ProvideMallProductActivityModelFactory implements Factory<MallProductActivityContract.Model> {
  private final MallProductActivityModule module;

  /**
   * Asked on every get(); this factory holds no instance of its own.
   */
  private final Provider<MallProductActivityModel> modelProvider;

  public MallProductActivityModule_ProvideMallProductActivityModelFactory(MallProductActivityModule module, Provider<MallProductActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MallProductActivityContract.Model get() {
    // A null coming back from the module throws NullPointerException with the message below; an
    // exception from modelProvider.get() propagates before the module is called.
    return Preconditions.checkNotNull(
        module.provideMallProductActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallProductActivityContract.Model> create(MallProductActivityModule module, Provider<MallProductActivityModel> modelProvider) {
    return new MallProductActivityModule_ProvideMallProductActivityModelFactory(module, modelProvider);
  }
}
