/*
 * Supplies ProductOrderContract.Model. Each get() pulls a ProductOrderModel from modelProvider,
 * passes it to ProductOrderModule.provideProductOrderModel, and rejects a null result. The create
 * method builds the factory from a module and a provider. The proxy method invokes the module
 * method directly with a model the caller supplies.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.ProductOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductOrderModule_ProvideProductOrderModelFactory implements Factory<ProductOrderContract.Model> {
  private final ProductOrderModule module;

  private final Provider<ProductOrderModel> modelProvider;

  public ProductOrderModule_ProvideProductOrderModelFactory(ProductOrderModule module,
      Provider<ProductOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductOrderContract.Model get() {
    // Both the provider and the module are called on every get(), since this factory keeps no
    // instance. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProductOrderModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductOrderContract.Model> create(ProductOrderModule module,
      Provider<ProductOrderModel> modelProvider) {
    return new ProductOrderModule_ProvideProductOrderModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ProductOrderModule#provideProductOrderModel(ProductOrderModel)}.
   */
  public static ProductOrderContract.Model proxyProvideProductOrderModel(
      ProductOrderModule instance, ProductOrderModel model) {
    // Skips the null check done in get().
    return instance.provideProductOrderModel(model);
  }
}
