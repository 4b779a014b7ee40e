/*
 * Hands Dagger the View held by a StoreManageModule. get() fetches it from the module on every
 * call and refuses null, while create() builds the factory and the proxy calls the module
 * directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.StoreManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreManageModule_ProvideStoreManageViewFactory
    implements Factory<StoreManageContract.View> {
  private final StoreManageModule module;

  public StoreManageModule_ProvideStoreManageViewFactory(StoreManageModule module) {
    this.module = module;
  }

  @Override
  public StoreManageContract.View get() {
    // A null view ends in a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideStoreManageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreManageContract.View> create(StoreManageModule module) {
    return new StoreManageModule_ProvideStoreManageViewFactory(module);
  }

  /** Proxies {@link StoreManageModule#provideStoreManageView()}. */
  public static StoreManageContract.View proxyProvideStoreManageView(StoreManageModule instance) {
    return instance.provideStoreManageView();
  }
}
