/*
 * Supplies ProductListContract.Model. Each get() takes a ProductListModel from modelProvider,
 * hands it to ProductListModule.provideProductListModel, and throws if the result is null. The
 * create method wires a module and a provider into a new factory. The proxy method calls the
 * module method on its own, without the provider or the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.model.ProductListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListModule_ProvideProductListModelFactory implements Factory<ProductListContract.Model> {
  private final ProductListModule module;

  private final Provider<ProductListModel> modelProvider;

  public ProductListModule_ProvideProductListModelFactory(ProductListModule module,
      Provider<ProductListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductListContract.Model get() {
    // No instance is kept between calls, so both the provider and the module are asked anew on
    // each get(). A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProductListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListContract.Model> create(ProductListModule module,
      Provider<ProductListModel> modelProvider) {
    return new ProductListModule_ProvideProductListModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ProductListModule#provideProductListModel(ProductListModel)}.
   */
  public static ProductListContract.Model proxyProvideProductListModel(
      ProductListModule instance, ProductListModel model) {
    // Returns the module's result with no null check.
    return instance.provideProductListModel(model);
  }
}
