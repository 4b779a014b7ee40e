/*
 * Supplies ProductListContract.View by returning ProductListModule.provideProductListView() on
 * each get(), and throws if that returns null. The create method builds the factory. The proxy
 * method calls the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListModule_ProvideProductListViewFactory implements Factory<ProductListContract.View> {
  private final ProductListModule module;

  public ProductListModule_ProvideProductListViewFactory(ProductListModule module) {
    this.module = module;
  }

  @Override
  public ProductListContract.View get() {
    // The module returns the view given to its constructor, so a module built with a null view
    // fails here.
    return Preconditions.checkNotNull(module.provideProductListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListContract.View> create(ProductListModule module) {
    return new ProductListModule_ProvideProductListViewFactory(module);
  }

  /**
   * Proxies {@link ProductListModule#provideProductListView()}.
   */
  public static ProductListContract.View proxyProvideProductListView(ProductListModule instance) {
    // No null check on this path.
    return instance.provideProductListView();
  }
}
