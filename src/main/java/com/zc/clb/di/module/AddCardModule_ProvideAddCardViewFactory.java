/*
 * Returns the add-card View held by AddCardModule. It refuses to hand out null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardModule_ProvideAddCardViewFactory
    implements Factory<AddCardContract.View> {
  private final AddCardModule module;

  public AddCardModule_ProvideAddCardViewFactory(AddCardModule module) {
    this.module = module;
  }

  @Override
  public AddCardContract.View get() {
    // A null view from the module ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCardContract.View> create(AddCardModule module) {
    return new AddCardModule_ProvideAddCardViewFactory(module);
  }

  /** Proxies {@link AddCardModule#provideAddCardView()}. */
  public static AddCardContract.View proxyProvideAddCardView(AddCardModule instance) {
    // Returns the module's view with no null check, unlike get.
    return instance.provideAddCardView();
  }
}
