/*
 * Returns the add-message View held by the module to Dagger. Each get rejects a null view.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMessageModule_ProvideAddMessageViewFactory
    implements Factory<AddMessageContract.View> {
  private final AddMessageModule module;

  public AddMessageModule_ProvideAddMessageViewFactory(AddMessageModule module) {
    this.module = module;
  }

  @Override
  public AddMessageContract.View get() {
    // A module built with a null view turns this call into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideAddMessageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddMessageContract.View> create(AddMessageModule module) {
    return new AddMessageModule_ProvideAddMessageViewFactory(module);
  }

  /** Proxies {@link AddMessageModule#provideAddMessageView()}. */
  public static AddMessageContract.View proxyProvideAddMessageView(AddMessageModule instance) {
    // No null check here, so a null view is returned as null rather than thrown.
    return instance.provideAddMessageView();
  }
}
