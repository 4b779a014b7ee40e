/*
 * Supplies MessageItemUserContract.Model by pulling a MessageItemUserModel from its provider and
 * passing it to MessageItem1Module.provideMessageItem1Model. The factory keeps only those two
 * references, so every get resolves the provider and calls the module afresh.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.MessageItemUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageItem1Module_ProvideMessageItem1ModelFactory
    implements Factory<MessageItemUserContract.Model> {
  private final MessageItem1Module module;

  private final Provider<MessageItemUserModel> modelProvider;

  public MessageItem1Module_ProvideMessageItem1ModelFactory(
      MessageItem1Module module, Provider<MessageItemUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageItemUserContract.Model get() {
    // The provider runs first, then the module; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideMessageItem1Model(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageItemUserContract.Model> create(
      MessageItem1Module module, Provider<MessageItemUserModel> modelProvider) {
    return new MessageItem1Module_ProvideMessageItem1ModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageItem1Module#provideMessageItem1Model(MessageItemUserModel)}. */
  public static MessageItemUserContract.Model proxyProvideMessageItem1Model(
      MessageItem1Module instance, MessageItemUserModel model) {
    // Takes the model from the caller and skips both the provider and the null check.
    return instance.provideMessageItem1Model(model);
  }
}
