/*
 * Supplies ProductSelectContract.View by returning ProductSelectModule.provideProductSelectView()
 * on each get(), and throws if that is null. The create method builds the factory. The proxy
 * method calls the module method without the null check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSelectModule_ProvideProductSelectViewFactory implements Factory<ProductSelectContract.View> {
  private final ProductSelectModule module;

  public ProductSelectModule_ProvideProductSelectViewFactory(ProductSelectModule module) {
    this.module = module;
  }

  @Override
  public ProductSelectContract.View get() {
    // The module hands back the view given at construction, so a module built with null fails here
    // with a NullPointerException.
    return Preconditions.checkNotNull(module.provideProductSelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductSelectContract.View> create(ProductSelectModule module) {
    return new ProductSelectModule_ProvideProductSelectViewFactory(module);
  }

  /**
   * Proxies {@link ProductSelectModule#provideProductSelectView()}.
   */
  public static ProductSelectContract.View proxyProvideProductSelectView(
      ProductSelectModule instance) {
    // Unlike get(), this path does not reject null.
    return instance.provideProductSelectView();
  }
}
