/*
 * Supplies MallProductDetailContract.Model to Dagger: get() fetches a MallProductDetailModel from
 * modelProvider, runs it through MallProductDetailModule.provideMallProductDetailModel, which
 * returns it unchanged, and checks the result for null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.MallProductDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MallProductDetailModule_ProvideMallProductDetailModelFactory implements Factory<MallProductDetailContract.Model> {
  private final MallProductDetailModule module;

  private final Provider<MallProductDetailModel> modelProvider;

  /**
   * Stores both arguments without checking them; a null module or provider fails only when get()
   * runs.
   */
  public MallProductDetailModule_ProvideMallProductDetailModelFactory(MallProductDetailModule module, Provider<MallProductDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MallProductDetailContract.Model get() {
    // The provider is consulted anew on each call and this class stores no result; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMallProductDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallProductDetailContract.Model> create(MallProductDetailModule module, Provider<MallProductDetailModel> modelProvider) {
    return new MallProductDetailModule_ProvideMallProductDetailModelFactory(module, modelProvider);
  }
}
