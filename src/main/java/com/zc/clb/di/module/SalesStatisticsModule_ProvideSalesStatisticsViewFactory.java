/*
 * Wraps a SalesStatisticsModule so Dagger can request its View. get() asks the module each time
 * and rejects null, create() builds the wrapper, and the static proxy calls the module method
 * directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SalesStatisticsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesStatisticsModule_ProvideSalesStatisticsViewFactory
    implements Factory<SalesStatisticsContract.View> {
  private final SalesStatisticsModule module;

  public SalesStatisticsModule_ProvideSalesStatisticsViewFactory(SalesStatisticsModule module) {
    this.module = module;
  }

  @Override
  public SalesStatisticsContract.View get() {
    // Throws a NullPointerException with the message below when the module's view is null,
    // stopping injection at this point.
    return Preconditions.checkNotNull(
        module.provideSalesStatisticsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SalesStatisticsContract.View> create(SalesStatisticsModule module) {
    return new SalesStatisticsModule_ProvideSalesStatisticsViewFactory(module);
  }

  /** Proxies {@link SalesStatisticsModule#provideSalesStatisticsView()}. */
  public static SalesStatisticsContract.View proxyProvideSalesStatisticsView(
      SalesStatisticsModule instance) {
    return instance.provideSalesStatisticsView();
  }
}
