/*
 * Gives Dagger a ServiceListContract.Model by fetching a ServiceListModel from modelProvider,
 * routing it through ServiceListModule.provideServiceListModel and failing on null. The static
 * create() builds an instance from a module and provider, and the proxy runs the module method on
 * a model supplied by the caller.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.ServiceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceListModule_ProvideServiceListModelFactory
    implements Factory<ServiceListContract.Model> {
  private final ServiceListModule module;

  /**
   * Asked again on each get(), so any reuse of one model comes from the provider, not from this
   * class.
   */
  private final Provider<ServiceListModel> modelProvider;

  public ServiceListModule_ProvideServiceListModelFactory(
      ServiceListModule module, Provider<ServiceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideServiceListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceListContract.Model> create(
      ServiceListModule module, Provider<ServiceListModel> modelProvider) {
    return new ServiceListModule_ProvideServiceListModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServiceListModule#provideServiceListModel(ServiceListModel)}. */
  public static ServiceListContract.Model proxyProvideServiceListModel(
      ServiceListModule instance, ServiceListModel model) {
    return instance.provideServiceListModel(model);
  }
}
