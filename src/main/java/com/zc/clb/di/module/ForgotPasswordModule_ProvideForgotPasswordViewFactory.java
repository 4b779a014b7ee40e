/*
 * Exposes ForgotPasswordModule's View binding as a Dagger Factory. It keeps only the module, and
 * each get() asks that module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ForgotPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class ForgotPasswordModule_ProvideForgotPasswordViewFactory implements Factory<ForgotPasswordContract.View> {
  private final ForgotPasswordModule module;

  public ForgotPasswordModule_ProvideForgotPasswordViewFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordContract.View get() {
    // Any get() on a module that was built with a null View throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that does nothing beyond calling the constructor.
   */
  public static Factory<ForgotPasswordContract.View> create(ForgotPasswordModule module) {
    return new ForgotPasswordModule_ProvideForgotPasswordViewFactory(module);
  }
}
