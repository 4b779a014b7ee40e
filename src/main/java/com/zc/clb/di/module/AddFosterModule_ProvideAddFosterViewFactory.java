/*
 * Gives Dagger the add-foster View stored in the module. Each get checks that the view is not
 * null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddFosterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFosterModule_ProvideAddFosterViewFactory
    implements Factory<AddFosterContract.View> {
  private final AddFosterModule module;

  public AddFosterModule_ProvideAddFosterViewFactory(AddFosterModule module) {
    this.module = module;
  }

  @Override
  public AddFosterContract.View get() {
    // Throws NullPointerException if the module was created with a null view.
    return Preconditions.checkNotNull(
        module.provideAddFosterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFosterContract.View> create(AddFosterModule module) {
    return new AddFosterModule_ProvideAddFosterViewFactory(module);
  }

  /** Proxies {@link AddFosterModule#provideAddFosterView()}. */
  public static AddFosterContract.View proxyProvideAddFosterView(AddFosterModule instance) {
    // Returns whatever the module holds, null included, since this path has no check.
    return instance.provideAddFosterView();
  }
}
