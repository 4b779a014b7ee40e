/*
 * Supplies ShopContract.Model to Dagger by taking a ShopModel from modelProvider, passing it
 * through ShopModule.provideShopModel and rejecting null. create() builds the factory from a
 * module and provider, and the proxy calls the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ShopContract;
import com.zc.clb.mvp.model.ShopModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopModule_ProvideShopModelFactory implements Factory<ShopContract.Model> {
  private final ShopModule module;

  /**
   * Called on every get(), so this class keeps no model of its own between requests.
   */
  private final Provider<ShopModel> modelProvider;

  public ShopModule_ProvideShopModelFactory(
      ShopModule module, Provider<ShopModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideShopModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShopContract.Model> create(
      ShopModule module, Provider<ShopModel> modelProvider) {
    return new ShopModule_ProvideShopModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopModule#provideShopModel(ShopModel)}. */
  public static ShopContract.Model proxyProvideShopModel(
      ShopModule instance, ShopModel model) {
    return instance.provideShopModel(model);
  }
}
