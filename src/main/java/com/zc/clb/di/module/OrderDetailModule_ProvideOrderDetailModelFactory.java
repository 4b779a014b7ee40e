/*
 * Dagger factory for OrderDetailContract.Model. get() first takes an OrderDetailModel from
 * modelProvider, then passes it through OrderDetailModule.provideOrderDetailModel, which returns
 * it unchanged as the contract type.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OrderDetailContract;
import com.zc.clb.mvp.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class OrderDetailModule_ProvideOrderDetailModelFactory implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  /**
   * Queried once per get(), so whether callers share one model or get a new one depends on the
   * provider supplied here.
   */
  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideOrderDetailModelFactory(OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // provideOrderDetailModel returns its argument, so a null model from the provider reaches this
    // check and ends in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.Model> create(OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideOrderDetailModelFactory(module, modelProvider);
  }
}
