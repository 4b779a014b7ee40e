/*
 * Lets Dagger request the View stored in a ShoppingCartModule. get() reads it through the module
 * on each call and rejects null, while create() builds the factory and the proxy bypasses it.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ShoppingCartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartModule_ProvideShoppingCartViewFactory
    implements Factory<ShoppingCartContract.View> {
  private final ShoppingCartModule module;

  public ShoppingCartModule_ProvideShoppingCartViewFactory(ShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public ShoppingCartContract.View get() {
    // When the module's view is null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideShoppingCartView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCartContract.View> create(ShoppingCartModule module) {
    return new ShoppingCartModule_ProvideShoppingCartViewFactory(module);
  }

  /** Proxies {@link ShoppingCartModule#provideShoppingCartView()}. */
  public static ShoppingCartContract.View proxyProvideShoppingCartView(ShoppingCartModule instance) {
    return instance.provideShoppingCartView();
  }
}
