/*
 * Supplies PutInStorageContract.View by returning PutInStorageModule.providePutInStorageView() on
 * each get(), and throws if that returns null. The create method builds the factory. The proxy
 * method reaches the module method without the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PutInStorageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PutInStorageModule_ProvidePutInStorageViewFactory implements Factory<PutInStorageContract.View> {
  private final PutInStorageModule module;

  public PutInStorageModule_ProvidePutInStorageViewFactory(PutInStorageModule module) {
    this.module = module;
  }

  @Override
  public PutInStorageContract.View get() {
    // The module hands back the view from its constructor, so a module built with null fails here
    // with a NullPointerException.
    return Preconditions.checkNotNull(module.providePutInStorageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PutInStorageContract.View> create(PutInStorageModule module) {
    return new PutInStorageModule_ProvidePutInStorageViewFactory(module);
  }

  /**
   * Proxies {@link PutInStorageModule#providePutInStorageView()}.
   */
  public static PutInStorageContract.View proxyProvidePutInStorageView(PutInStorageModule instance) {
    // The result is not null-checked on this path.
    return instance.providePutInStorageView();
  }
}
