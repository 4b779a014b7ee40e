/*
 * Produces the booking-management Model for Dagger. On each get it fetches a BookingManageModel
 * from the provider and passes it to the module's provide method. A null result causes an
 * exception.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.BookingManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingManageModule_ProvideBookingManageModelFactory
    implements Factory<BookingManageContract.Model> {
  private final BookingManageModule module;

  /**
   * Asked again on each get; the factory caches nothing, so instance reuse rests with the
   * provider.
   */
  private final Provider<BookingManageModel> modelProvider;

  public BookingManageModule_ProvideBookingManageModelFactory(
      BookingManageModule module, Provider<BookingManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BookingManageContract.Model get() {
    // Throws NullPointerException carrying this message whenever the module method yields null.
    return Preconditions.checkNotNull(
        module.provideBookingManageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingManageContract.Model> create(
      BookingManageModule module, Provider<BookingManageModel> modelProvider) {
    return new BookingManageModule_ProvideBookingManageModelFactory(module, modelProvider);
  }

  /** Proxies {@link BookingManageModule#provideBookingManageModel(BookingManageModel)}. */
  public static BookingManageContract.Model proxyProvideBookingManageModel(
      BookingManageModule instance, BookingManageModel model) {
    // Direct path with a caller-supplied model that bypasses both the provider and the null check.
    return instance.provideBookingManageModel(model);
  }
}
