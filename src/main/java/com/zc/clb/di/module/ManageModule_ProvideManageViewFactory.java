/*
 * Exposes the View stored in a ManageModule as a Dagger Factory, reading it from the module on
 * each get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class ManageModule_ProvideManageViewFactory implements Factory<ManageContract.View> {
  private final ManageModule module;

  public ManageModule_ProvideManageViewFactory(ManageModule module) {
    this.module = module;
  }

  @Override
  public ManageContract.View get() {
    // A null view, for example from a ManageModule built with null, throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.provideManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageContract.View> create(ManageModule module) {
    return new ManageModule_ProvideManageViewFactory(module);
  }
}
