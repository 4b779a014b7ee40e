/*
 * Produces the address-list Model for Dagger. On each get it draws an AddressListModel from the
 * provider and runs it through AddressListModule's provide method. A null outcome is turned into
 * an exception.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.AddressListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressListModule_ProvideAddressListModelFactory
    implements Factory<AddressListContract.Model> {
  private final AddressListModule module;

  /**
   * Called once per get; this factory stores no result between calls.
   */
  private final Provider<AddressListModel> modelProvider;

  public AddressListModule_ProvideAddressListModelFactory(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressListContract.Model get() {
    // Throws NullPointerException with this message when the module's provide method returns null.
    return Preconditions.checkNotNull(
        module.provideAddressListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressListContract.Model> create(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    return new AddressListModule_ProvideAddressListModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddressListModule#provideAddressListModel(AddressListModel)}. */
  public static AddressListContract.Model proxyProvideAddressListModel(
      AddressListModule instance, AddressListModel model) {
    // Invokes the module directly with a supplied model, without the provider and without the null
    // check get applies.
    return instance.provideAddressListModel(model);
  }
}
