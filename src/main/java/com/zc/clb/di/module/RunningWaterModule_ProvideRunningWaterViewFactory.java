/*
 * Hands the RunningWaterContract.View kept in a RunningWaterModule to Dagger. get() calls the
 * module on every request and rejects null, while create() builds the factory and the static proxy
 * calls the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.RunningWaterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RunningWaterModule_ProvideRunningWaterViewFactory implements Factory<RunningWaterContract.View> {
  private final RunningWaterModule module;

  public RunningWaterModule_ProvideRunningWaterViewFactory(RunningWaterModule module) {
    this.module = module;
  }

  @Override
  public RunningWaterContract.View get() {
    // Throws a NullPointerException with this message when the module returns null, so a missing
    // view fails at injection.
    return Preconditions.checkNotNull(
        module.provideRunningWaterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RunningWaterContract.View> create(RunningWaterModule module) {
    return new RunningWaterModule_ProvideRunningWaterViewFactory(module);
  }

  /** Proxies {@link RunningWaterModule#provideRunningWaterView()}. */
  public static RunningWaterContract.View proxyProvideRunningWaterView(RunningWaterModule instance) {
    return instance.provideRunningWaterView();
  }
}
