/*
 * Exposes the View fixed in a LoginModule as a Dagger Factory, failing fast on null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Neither create() nor the constructor checks its argument, so a null module fails only later,
   * when get() dereferences it.
   */
  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }
}
