/*
 * Produces MesageItem2Contract.Model by resolving a MessageItem2Model from its provider and
 * running it through MesageItem2Module.provideMesageItem2Model. No result is kept, so each get
 * resolves the provider and calls the module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.MessageItem2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MesageItem2Module_ProvideMesageItem2ModelFactory
    implements Factory<MesageItem2Contract.Model> {
  private final MesageItem2Module module;

  private final Provider<MessageItem2Model> modelProvider;

  public MesageItem2Module_ProvideMesageItem2ModelFactory(
      MesageItem2Module module, Provider<MessageItem2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MesageItem2Contract.Model get() {
    // A null from the module throws NullPointerException with this message; an exception from
    // modelProvider.get escapes before the module is reached.
    return Preconditions.checkNotNull(
        module.provideMesageItem2Model(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MesageItem2Contract.Model> create(
      MesageItem2Module module, Provider<MessageItem2Model> modelProvider) {
    return new MesageItem2Module_ProvideMesageItem2ModelFactory(module, modelProvider);
  }

  /** Proxies {@link MesageItem2Module#provideMesageItem2Model(MessageItem2Model)}. */
  public static MesageItem2Contract.Model proxyProvideMesageItem2Model(
      MesageItem2Module instance, MessageItem2Model model) {
    // Uses a caller-supplied model, with no provider and no null check.
    return instance.provideMesageItem2Model(model);
  }
}
