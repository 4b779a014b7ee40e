/*
 * Produces Mall2Contract.Model for Dagger: get() asks modelProvider for a Mall2Model, hands it to
 * Mall2Module.provideMall2Model, which returns its argument, and checks the result for null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.Mall2Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class Mall2Module_ProvideMall2ModelFactory implements Factory<Mall2Contract.Model> {
  private final Mall2Module module;

  /**
   * Queried once per get(); this factory keeps no instance, so reuse across calls depends only on
   * what this provider returns.
   */
  private final Provider<Mall2Model> modelProvider;

  public Mall2Module_ProvideMall2ModelFactory(Mall2Module module, Provider<Mall2Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Mall2Contract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMall2Model(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mall2Contract.Model> create(Mall2Module module, Provider<Mall2Model> modelProvider) {
    return new Mall2Module_ProvideMall2ModelFactory(module, modelProvider);
  }
}
