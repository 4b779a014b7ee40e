/*
 * Hands out the MessageItemUserContract.View held by a MessageItem1Module, calling
 * provideMessageItem1View on every get and rejecting null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageItemUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageItem1Module_ProvideMessageItem1ViewFactory
    implements Factory<MessageItemUserContract.View> {
  private final MessageItem1Module module;

  public MessageItem1Module_ProvideMessageItem1ViewFactory(MessageItem1Module module) {
    this.module = module;
  }

  @Override
  public MessageItemUserContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideMessageItem1View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageItemUserContract.View> create(MessageItem1Module module) {
    return new MessageItem1Module_ProvideMessageItem1ViewFactory(module);
  }

  /** Proxies {@link MessageItem1Module#provideMessageItem1View()}. */
  public static MessageItemUserContract.View proxyProvideMessageItem1View(
      MessageItem1Module instance) {
    // Passes the module's value through with no null check.
    return instance.provideMessageItem1View();
  }
}
