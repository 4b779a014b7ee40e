/*
 * Produces MessageContract.Model for Dagger by taking a MessageModel from modelProvider and
 * returning MessageModule.provideMessageModel's result, which is that same object.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MessageContract;
import com.zc.clb.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(MessageModule module, Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    // Each call asks the provider again and caches nothing; a null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMessageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Like the constructor, performs no null checks.
   */
  public static Factory<MessageContract.Model> create(MessageModule module, Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }
}
