/*
 * Exposes the View held by a ShopModule as a Dagger Factory; get() asks the module each time and
 * rejects null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ShopContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideShopViewFactory implements Factory<ShopContract.View> {
  private final ShopModule module;

  public ShopModule_ProvideShopViewFactory(ShopModule module) {
    this.module = module;
  }

  @Override
  public ShopContract.View get() {
    // A null view from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideShopView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<ShopContract.View> create(ShopModule module) {
    return new ShopModule_ProvideShopViewFactory(module);
  }

  /** Proxies {@link ShopModule#provideShopView()}. */
  public static ShopContract.View proxyProvideShopView(ShopModule instance) {
    return instance.provideShopView();
  }
}
