/*
 * Creates the booking add/edit Model for Dagger. Each get pulls a BookingAddEditModel from the
 * provider, passes it through the module's provide method and refuses a null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.BookingAddEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingAddEditModule_ProvideBookingAddEditModelFactory
    implements Factory<BookingAddEditContract.Model> {
  private final BookingAddEditModule module;

  /**
   * Queried on every get; whether repeated calls share one model depends on this provider, not on
   * the factory.
   */
  private final Provider<BookingAddEditModel> modelProvider;

  public BookingAddEditModule_ProvideBookingAddEditModelFactory(
      BookingAddEditModule module, Provider<BookingAddEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BookingAddEditContract.Model get() {
    // Because the module returns its argument, a null from the provider also reaches this check
    // and throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBookingAddEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingAddEditContract.Model> create(
      BookingAddEditModule module, Provider<BookingAddEditModel> modelProvider) {
    return new BookingAddEditModule_ProvideBookingAddEditModelFactory(module, modelProvider);
  }

  /** Proxies {@link BookingAddEditModule#provideBookingAddEditModel(BookingAddEditModel)}. */
  public static BookingAddEditContract.Model proxyProvideBookingAddEditModel(
      BookingAddEditModule instance, BookingAddEditModel model) {
    // Calls the module with an explicit model, skipping the provider and the null check that get
    // performs.
    return instance.provideBookingAddEditModel(model);
  }
}
