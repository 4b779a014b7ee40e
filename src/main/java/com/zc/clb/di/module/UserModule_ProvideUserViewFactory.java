/*
 * Dagger factory that binds UserContract.View to the View UserModule was constructed with.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    // A null View in the module makes every get() throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.View> create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }
}
