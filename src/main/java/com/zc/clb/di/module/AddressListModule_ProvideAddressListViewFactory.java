/*
 * Hands Dagger the address-list View from AddressListModule. Each call checks that the view is not
 * null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddressListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProvideAddressListViewFactory
    implements Factory<AddressListContract.View> {
  private final AddressListModule module;

  public AddressListModule_ProvideAddressListViewFactory(AddressListModule module) {
    this.module = module;
  }

  @Override
  public AddressListContract.View get() {
    // If the module returns a null view, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        module.provideAddressListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressListContract.View> create(AddressListModule module) {
    return new AddressListModule_ProvideAddressListViewFactory(module);
  }

  /** Proxies {@link AddressListModule#provideAddressListView()}. */
  public static AddressListContract.View proxyProvideAddressListView(AddressListModule instance) {
    // Returns the module's view with no check, so null passes through here while get would throw.
    return instance.provideAddressListView();
  }
}
