/*
 * Supplies PutInStorageContract.Model. Each get() takes a PutInStorageModel from modelProvider,
 * hands it to PutInStorageModule.providePutInStorageModel, and throws if the result is null. The
 * create method builds the factory from a module and a provider. The proxy method calls the module
 * method directly with a caller-supplied model.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.PutInStorageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PutInStorageModule_ProvidePutInStorageModelFactory implements Factory<PutInStorageContract.Model> {
  private final PutInStorageModule module;

  private final Provider<PutInStorageModel> modelProvider;

  public PutInStorageModule_ProvidePutInStorageModelFactory(PutInStorageModule module,
      Provider<PutInStorageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PutInStorageContract.Model get() {
    // Nothing is stored between calls, so the provider and the module are invoked anew on every
    // get(). A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePutInStorageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PutInStorageContract.Model> create(PutInStorageModule module,
      Provider<PutInStorageModel> modelProvider) {
    return new PutInStorageModule_ProvidePutInStorageModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link PutInStorageModule#providePutInStorageModel(PutInStorageModel)}.
   */
  public static PutInStorageContract.Model proxyProvidePutInStorageModel(
      PutInStorageModule instance, PutInStorageModel model) {
    // Skips the null check that get() performs.
    return instance.providePutInStorageModel(model);
  }
}
