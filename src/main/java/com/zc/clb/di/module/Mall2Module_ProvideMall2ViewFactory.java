/*
 * Turns the View kept by a Mall2Module into a Dagger Factory whose get() re-reads the module each
 * time.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.Mall2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class Mall2Module_ProvideMall2ViewFactory implements Factory<Mall2Contract.View> {
  private final Mall2Module module;

  public Mall2Module_ProvideMall2ViewFactory(Mall2Module module) {
    this.module = module;
  }

  @Override
  public Mall2Contract.View get() {
    // Throws NullPointerException with this message when the module's view is null, e.g. when
    // Mall2Module was built with null.
    return Preconditions.checkNotNull(
        module.provideMall2View(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mall2Contract.View> create(Mall2Module module) {
    return new Mall2Module_ProvideMall2ViewFactory(module);
  }
}
