/*
 * Supplies MyOrderContract.Model to Dagger: get() takes a MyOrderModel from modelProvider, passes
 * it to MyOrderModule.provideMyOrderModel, which returns that object unchanged, and rejects null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MyOrderContract;
import com.zc.clb.mvp.model.MyOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MyOrderModule_ProvideMyOrderModelFactory implements Factory<MyOrderContract.Model> {
  private final MyOrderModule module;

  private final Provider<MyOrderModel> modelProvider;

  /**
   * Keeps both arguments unchecked.
   */
  public MyOrderModule_ProvideMyOrderModelFactory(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOrderContract.Model get() {
    // Called anew each time with no caching here, so reuse depends on modelProvider; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOrderContract.Model> create(MyOrderModule module, Provider<MyOrderModel> modelProvider) {
    return new MyOrderModule_ProvideMyOrderModelFactory(module, modelProvider);
  }
}
