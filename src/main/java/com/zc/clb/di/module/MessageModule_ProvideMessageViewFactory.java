/*
 * Hands Dagger the View stored in a MessageModule, fetched from the module anew on each get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MessageModule_ProvideMessageViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageViewFactory(MessageModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    // Throws NullPointerException with this message if the MessageModule was given a null view.
    return Preconditions.checkNotNull(
        module.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; no checks.
   */
  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageViewFactory(module);
  }
}
