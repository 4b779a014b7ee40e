/*
 * Supplies the MesageItem2Contract.View held by a MesageItem2Module, asking the module on each get
 * and throwing NullPointerException with a fixed message when it returns null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MesageItem2Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MesageItem2Module_ProvideMesageItem2ViewFactory
    implements Factory<MesageItem2Contract.View> {
  private final MesageItem2Module module;

  public MesageItem2Module_ProvideMesageItem2ViewFactory(MesageItem2Module module) {
    this.module = module;
  }

  @Override
  public MesageItem2Contract.View get() {
    return Preconditions.checkNotNull(
        module.provideMesageItem2View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MesageItem2Contract.View> create(MesageItem2Module module) {
    return new MesageItem2Module_ProvideMesageItem2ViewFactory(module);
  }

  /** Proxies {@link MesageItem2Module#provideMesageItem2View()}. */
  public static MesageItem2Contract.View proxyProvideMesageItem2View(MesageItem2Module instance) {
    // Returns the module's view directly; a null view is not caught here as it is in get.
    return instance.provideMesageItem2View();
  }
}
