/*
 * Hands Dagger the add-address View stored in the module and checks on each get that it is not
 * null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddAdressContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAdressModule_ProvideAddAdressViewFactory
    implements Factory<AddAdressContract.View> {
  private final AddAdressModule module;

  public AddAdressModule_ProvideAddAdressViewFactory(AddAdressModule module) {
    this.module = module;
  }

  @Override
  public AddAdressContract.View get() {
    // If the module was built with a null view, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideAddAdressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAdressContract.View> create(AddAdressModule module) {
    return new AddAdressModule_ProvideAddAdressViewFactory(module);
  }

  /** Proxies {@link AddAdressModule#provideAddAdressView()}. */
  public static AddAdressContract.View proxyProvideAddAdressView(AddAdressModule instance) {
    // Unlike get, this returns the module's view as is, so a null view comes back as null.
    return instance.provideAddAdressView();
  }
}
