/*
 * Supplies the add/edit-books View from the module to Dagger. A null view fails instead of being
 * injected.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddEditBooksContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEditBooksModule_ProvideAddEditBooksViewFactory
    implements Factory<AddEditBooksContract.View> {
  private final AddEditBooksModule module;

  public AddEditBooksModule_ProvideAddEditBooksViewFactory(AddEditBooksModule module) {
    this.module = module;
  }

  @Override
  public AddEditBooksContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideAddEditBooksView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddEditBooksContract.View> create(AddEditBooksModule module) {
    return new AddEditBooksModule_ProvideAddEditBooksViewFactory(module);
  }

  /** Proxies {@link AddEditBooksModule#provideAddEditBooksView()}. */
  public static AddEditBooksContract.View proxyProvideAddEditBooksView(AddEditBooksModule instance) {
    // Returns the module's view unchecked, so null can come back here where get would throw.
    return instance.provideAddEditBooksView();
  }
}
