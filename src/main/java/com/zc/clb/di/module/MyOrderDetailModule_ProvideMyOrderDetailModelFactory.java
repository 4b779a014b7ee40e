/*
 * Serves MyOrderDetailContract.Model to Dagger: get() pulls a MyOrderDetailModel from
 * modelProvider, passes it to MyOrderDetailModule.provideMyOrderDetailModel, which returns it as
 * is, and checks for null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.MyOrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MyOrderDetailModule_ProvideMyOrderDetailModelFactory implements Factory<MyOrderDetailContract.Model> {
  private final MyOrderDetailModule module;

  private final Provider<MyOrderDetailModel> modelProvider;

  public MyOrderDetailModule_ProvideMyOrderDetailModelFactory(MyOrderDetailModule module, Provider<MyOrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOrderDetailContract.Model get() {
    // The provider is queried before the module and on every call, with no caching here; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyOrderDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, unchecked.
   */
  public static Factory<MyOrderDetailContract.Model> create(MyOrderDetailModule module, Provider<MyOrderDetailModel> modelProvider) {
    return new MyOrderDetailModule_ProvideMyOrderDetailModelFactory(module, modelProvider);
  }
}
