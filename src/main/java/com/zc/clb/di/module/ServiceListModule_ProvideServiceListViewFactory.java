/*
 * Lets Dagger obtain the View kept in a ServiceListModule. get() reads it through the module on
 * every call and rejects null, while create() builds the factory and the proxy bypasses it.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ServiceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceListModule_ProvideServiceListViewFactory
    implements Factory<ServiceListContract.View> {
  private final ServiceListModule module;

  public ServiceListModule_ProvideServiceListViewFactory(ServiceListModule module) {
    this.module = module;
  }

  @Override
  public ServiceListContract.View get() {
    // A null view gives a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideServiceListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceListContract.View> create(ServiceListModule module) {
    return new ServiceListModule_ProvideServiceListViewFactory(module);
  }

  /** Proxies {@link ServiceListModule#provideServiceListView()}. */
  public static ServiceListContract.View proxyProvideServiceListView(ServiceListModule instance) {
    return instance.provideServiceListView();
  }
}
