/*
 * Supplies ProductAddEditContract.View by calling the module's provideProductAddEditView method on
 * each get(). It throws if that method returns null. The create method builds the factory, and the
 * proxy method calls the module method without that check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ProductAddEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductAddEditModule_ProvideProductAddEditViewFactory implements Factory<ProductAddEditContract.View> {
  private final ProductAddEditModule module;

  public ProductAddEditModule_ProvideProductAddEditViewFactory(ProductAddEditModule module) {
    this.module = module;
  }

  @Override
  public ProductAddEditContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // code that asked for the View.
    return Preconditions.checkNotNull(module.provideProductAddEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductAddEditContract.View> create(ProductAddEditModule module) {
    return new ProductAddEditModule_ProvideProductAddEditViewFactory(module);
  }

  /**
   * Proxies {@link ProductAddEditModule#provideProductAddEditView()}.
   */
  public static ProductAddEditContract.View proxyProvideProductAddEditView(
      ProductAddEditModule instance) {
    return instance.provideProductAddEditView();
  }
}
