/*
 * Supplies ProductOrderContract.View by calling ProductOrderModule.provideProductOrderView() on
 * each get(), and throws if the result is null. The create method builds the factory. The proxy
 * method reaches the module method without the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductOrderModule_ProvideProductOrderViewFactory implements Factory<ProductOrderContract.View> {
  private final ProductOrderModule module;

  public ProductOrderModule_ProvideProductOrderViewFactory(ProductOrderModule module) {
    this.module = module;
  }

  @Override
  public ProductOrderContract.View get() {
    // The module returns the view from its constructor, so a module built with a null view fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideProductOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductOrderContract.View> create(ProductOrderModule module) {
    return new ProductOrderModule_ProvideProductOrderViewFactory(module);
  }

  /**
   * Proxies {@link ProductOrderModule#provideProductOrderView()}.
   */
  public static ProductOrderContract.View proxyProvideProductOrderView(ProductOrderModule instance) {
    // The result is not null-checked.
    return instance.provideProductOrderView();
  }
}
