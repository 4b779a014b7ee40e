/*
 * Supplies ProductSelectContract.Model. Each get() takes a ProductSelectModel from modelProvider,
 * passes it to ProductSelectModule.provideProductSelectModel, and throws if the result is null.
 * The create method assembles the factory from a module and a provider. The proxy method calls the
 * module method directly with a caller-supplied model.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.ProductSelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductSelectModule_ProvideProductSelectModelFactory implements Factory<ProductSelectContract.Model> {
  private final ProductSelectModule module;

  private final Provider<ProductSelectModel> modelProvider;

  public ProductSelectModule_ProvideProductSelectModelFactory(ProductSelectModule module,
      Provider<ProductSelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductSelectContract.Model get() {
    // The factory keeps nothing between calls, so the provider and the module run again on every
    // get(). A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideProductSelectModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductSelectContract.Model> create(ProductSelectModule module,
      Provider<ProductSelectModel> modelProvider) {
    return new ProductSelectModule_ProvideProductSelectModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ProductSelectModule#provideProductSelectModel(ProductSelectModel)}.
   */
  public static ProductSelectContract.Model proxyProvideProductSelectModel(
      ProductSelectModule instance, ProductSelectModel model) {
    // Returns whatever the module gives, null included.
    return instance.provideProductSelectModel(model);
  }
}
