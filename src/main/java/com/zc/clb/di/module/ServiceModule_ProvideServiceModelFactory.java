/*
 * Provides ServiceContract.Model to Dagger. Each get() takes a ServiceModel from modelProvider,
 * passes it to ServiceModule.provideServiceModel and checks the result. create() pairs a module
 * with a provider, and the static proxy calls the module method with a model the caller holds.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.ServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideServiceModelFactory
    implements Factory<ServiceContract.Model> {
  private final ServiceModule module;

  private final Provider<ServiceModel> modelProvider;

  public ServiceModule_ProvideServiceModelFactory(
      ServiceModule module, Provider<ServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceContract.Model get() {
    // The provider runs first, then the module method, and a null coming out ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideServiceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceContract.Model> create(
      ServiceModule module, Provider<ServiceModel> modelProvider) {
    return new ServiceModule_ProvideServiceModelFactory(module, modelProvider);
  }

  /** Proxies {@link ServiceModule#provideServiceModel(ServiceModel)}. */
  public static ServiceContract.Model proxyProvideServiceModel(
      ServiceModule instance, ServiceModel model) {
    return instance.provideServiceModel(model);
  }
}
