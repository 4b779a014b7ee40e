/*
 * Creates the add/edit-books Model on request. On each get it pulls an AddEditBooksModel from the
 * provider and runs it through the module's provide method. The result must not be null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.model.AddEditBooksModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddEditBooksModule_ProvideAddEditBooksModelFactory
    implements Factory<AddEditBooksContract.Model> {
  private final AddEditBooksModule module;

  /**
   * Called on every get, so this factory itself caches nothing between calls.
   */
  private final Provider<AddEditBooksModel> modelProvider;

  public AddEditBooksModule_ProvideAddEditBooksModelFactory(
      AddEditBooksModule module, Provider<AddEditBooksModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddEditBooksContract.Model get() {
    // The module method returns its argument, so a null from the provider also ends in this
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAddEditBooksModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddEditBooksContract.Model> create(
      AddEditBooksModule module, Provider<AddEditBooksModel> modelProvider) {
    return new AddEditBooksModule_ProvideAddEditBooksModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddEditBooksModule#provideAddEditBooksModel(AddEditBooksModel)}. */
  public static AddEditBooksContract.Model proxyProvideAddEditBooksModel(
      AddEditBooksModule instance, AddEditBooksModel model) {
    // Goes straight to the module with a caller-supplied model; no provider lookup and no null
    // check take place.
    return instance.provideAddEditBooksModel(model);
  }
}
