/*
 * Supplies the MessageItem3Contract.View held by a MessageItem3Module, calling
 * provideMessageItem3View on each get and throwing NullPointerException with a fixed message if it
 * is null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageItem3Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageItem3Module_ProvideMessageItem3ViewFactory
    implements Factory<MessageItem3Contract.View> {
  private final MessageItem3Module module;

  public MessageItem3Module_ProvideMessageItem3ViewFactory(MessageItem3Module module) {
    this.module = module;
  }

  @Override
  public MessageItem3Contract.View get() {
    return Preconditions.checkNotNull(
        module.provideMessageItem3View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageItem3Contract.View> create(MessageItem3Module module) {
    // create and the public constructor build the same factory.
    return new MessageItem3Module_ProvideMessageItem3ViewFactory(module);
  }

  /** Proxies {@link MessageItem3Module#provideMessageItem3View()}. */
  public static MessageItem3Contract.View proxyProvideMessageItem3View(MessageItem3Module instance) {
    // Returns the module's view unchanged; unlike get, a null view reaches the caller.
    return instance.provideMessageItem3View();
  }
}
