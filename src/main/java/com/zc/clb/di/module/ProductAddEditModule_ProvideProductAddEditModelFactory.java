/*
 * Supplies ProductAddEditContract.Model to the dependency graph. Each get() takes a
 * ProductAddEditModel from the injected provider, passes it to the module's
 * provideProductAddEditModel method, and rejects a null result. The static create method builds
 * the factory from a module and a model provider. The proxy method calls the same module method
 * directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.model.ProductAddEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductAddEditModule_ProvideProductAddEditModelFactory implements Factory<ProductAddEditContract.Model> {
  /**
   * Module whose provideProductAddEditModel method runs on every get().
   */
  private final ProductAddEditModule module;

  /**
   * Source of the concrete model that is handed to the module method.
   */
  private final Provider<ProductAddEditModel> modelProvider;

  public ProductAddEditModule_ProvideProductAddEditModelFactory(ProductAddEditModule module,
      Provider<ProductAddEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductAddEditContract.Model get() {
    // Nothing is cached here, so each call asks modelProvider again and calls the module again. A
    // null result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProductAddEditModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductAddEditContract.Model> create(ProductAddEditModule module,
      Provider<ProductAddEditModel> modelProvider) {
    return new ProductAddEditModule_ProvideProductAddEditModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ProductAddEditModule#provideProductAddEditModel(ProductAddEditModel)}.
   */
  public static ProductAddEditContract.Model proxyProvideProductAddEditModel(
      ProductAddEditModule instance, ProductAddEditModel model) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.provideProductAddEditModel(model);
  }
}
