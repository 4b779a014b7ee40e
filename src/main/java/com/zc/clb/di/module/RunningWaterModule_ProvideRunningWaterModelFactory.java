/*
 * Supplies RunningWaterContract.Model. Each get() pulls a RunningWaterModel from modelProvider,
 * passes it to RunningWaterModule.provideRunningWaterModel, and rejects a null result. The create
 * method builds the factory from a module and a provider. The proxy method calls the module method
 * directly with a caller-supplied model.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.RunningWaterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RunningWaterModule_ProvideRunningWaterModelFactory implements Factory<RunningWaterContract.Model> {
  private final RunningWaterModule module;

  private final Provider<RunningWaterModel> modelProvider;

  public RunningWaterModule_ProvideRunningWaterModelFactory(RunningWaterModule module,
      Provider<RunningWaterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RunningWaterContract.Model get() {
    // The factory stores nothing, so the provider and the module run again on each get(). A null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRunningWaterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RunningWaterContract.Model> create(RunningWaterModule module,
      Provider<RunningWaterModel> modelProvider) {
    return new RunningWaterModule_ProvideRunningWaterModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link RunningWaterModule#provideRunningWaterModel(RunningWaterModel)}.
   */
  public static RunningWaterContract.Model proxyProvideRunningWaterModel(RunningWaterModule instance,
      RunningWaterModel model) {
    // Returns the module's result without the null check done in get().
    return instance.provideRunningWaterModel(model);
  }
}
