/*
 * Gives Dagger a ShoppingCartContract.Model. get() draws a ShoppingCartModel from modelProvider,
 * hands it to ShoppingCartModule.provideShoppingCartModel and checks the result for null. create()
 * builds the factory from a module and provider, and the static proxy runs the module method on a
 * model the caller passes in.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.ShoppingCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCartModule_ProvideShoppingCartModelFactory
    implements Factory<ShoppingCartContract.Model> {
  private final ShoppingCartModule module;

  /**
   * Queried on every get(); this factory caches nothing, so reuse depends on the provider.
   */
  private final Provider<ShoppingCartModel> modelProvider;

  public ShoppingCartModule_ProvideShoppingCartModelFactory(
      ShoppingCartModule module, Provider<ShoppingCartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShoppingCartContract.Model get() {
    // A null model stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShoppingCartModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShoppingCartContract.Model> create(
      ShoppingCartModule module, Provider<ShoppingCartModel> modelProvider) {
    return new ShoppingCartModule_ProvideShoppingCartModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShoppingCartModule#provideShoppingCartModel(ShoppingCartModel)}. */
  public static ShoppingCartContract.Model proxyProvideShoppingCartModel(
      ShoppingCartModule instance, ShoppingCartModel model) {
    return instance.provideShoppingCartModel(model);
  }
}
