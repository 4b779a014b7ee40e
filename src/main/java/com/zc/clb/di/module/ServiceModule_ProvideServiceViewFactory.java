/*
 * Hands the View stored in a ServiceModule to Dagger. get() fetches it from the module on each
 * call and refuses null, while create() builds the factory and the proxy skips it.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceViewFactory implements Factory<ServiceContract.View> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceViewFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    // Throws a NullPointerException with the message below if the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceContract.View> create(ServiceModule module) {
    return new ServiceModule_ProvideServiceViewFactory(module);
  }

  /** Proxies {@link ServiceModule#provideServiceView()}. */
  public static ServiceContract.View proxyProvideServiceView(ServiceModule instance) {
    return instance.provideServiceView();
  }
}
