/*
 * Supplies PurchaseContract.View by calling PurchaseModule.providePurchaseView() on each get(),
 * and throws if the result is null. The create method builds the factory. The proxy method calls
 * the module method without the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PurchaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseViewFactory implements Factory<PurchaseContract.View> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseViewFactory(PurchaseModule module) {
    this.module = module;
  }

  @Override
  public PurchaseContract.View get() {
    // The module returns the constructor's view, so a null view fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePurchaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseContract.View> create(PurchaseModule module) {
    return new PurchaseModule_ProvidePurchaseViewFactory(module);
  }

  /**
   * Proxies {@link PurchaseModule#providePurchaseView()}.
   */
  public static PurchaseContract.View proxyProvidePurchaseView(PurchaseModule instance) {
    // Returns the module's value without a null check.
    return instance.providePurchaseView();
  }
}
