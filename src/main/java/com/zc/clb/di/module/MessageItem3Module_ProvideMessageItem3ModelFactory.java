/*
 * Produces MessageItem3Contract.Model by resolving a MessageItem3Model from its provider and
 * handing it to MessageItem3Module.provideMessageItem3Model. Holding only the module and the
 * provider, it repeats both steps on every get.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.MessageItem3Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageItem3Module_ProvideMessageItem3ModelFactory
    implements Factory<MessageItem3Contract.Model> {
  private final MessageItem3Module module;

  private final Provider<MessageItem3Model> modelProvider;

  public MessageItem3Module_ProvideMessageItem3ModelFactory(
      MessageItem3Module module, Provider<MessageItem3Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageItem3Contract.Model get() {
    // If the module returns null, this throws NullPointerException with the message; errors from
    // modelProvider.get surface before the module is called.
    return Preconditions.checkNotNull(
        module.provideMessageItem3Model(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageItem3Contract.Model> create(
      MessageItem3Module module, Provider<MessageItem3Model> modelProvider) {
    return new MessageItem3Module_ProvideMessageItem3ModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageItem3Module#provideMessageItem3Model(MessageItem3Model)}. */
  public static MessageItem3Contract.Model proxyProvideMessageItem3Model(
      MessageItem3Module instance, MessageItem3Model model) {
    // Direct call with a caller-supplied model, bypassing the provider and the null check.
    return instance.provideMessageItem3Model(model);
  }
}
