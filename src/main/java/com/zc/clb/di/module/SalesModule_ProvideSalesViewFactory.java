/*
 * Exposes the View stored in a SalesModule as a Dagger Factory; get() reads it from the module on
 * each call and refuses null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SalesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesModule_ProvideSalesViewFactory implements Factory<SalesContract.View> {
  private final SalesModule module;

  public SalesModule_ProvideSalesViewFactory(SalesModule module) {
    this.module = module;
  }

  @Override
  public SalesContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideSalesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SalesContract.View> create(SalesModule module) {
    return new SalesModule_ProvideSalesViewFactory(module);
  }

  /** Proxies {@link SalesModule#provideSalesView()}. */
  public static SalesContract.View proxyProvideSalesView(SalesModule instance) {
    return instance.provideSalesView();
  }
}
