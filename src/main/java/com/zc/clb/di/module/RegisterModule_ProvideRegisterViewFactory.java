/*
 * Supplies RegisterContract.View by calling RegisterModule.provideRegisterView() on each get(),
 * and throws if the result is null. The create method builds the factory. The proxy method calls
 * the module method without that check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null view from the module stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /**
   * Proxies {@link RegisterModule#provideRegisterView()}.
   */
  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    // This path does not check for null.
    return instance.provideRegisterView();
  }
}
