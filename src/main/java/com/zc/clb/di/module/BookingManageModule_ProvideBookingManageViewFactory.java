/*
 * Gives Dagger the booking-management View held by the module. It throws rather than inject a null
 * view.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.BookingManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingManageModule_ProvideBookingManageViewFactory
    implements Factory<BookingManageContract.View> {
  private final BookingManageModule module;

  public BookingManageModule_ProvideBookingManageViewFactory(BookingManageModule module) {
    this.module = module;
  }

  @Override
  public BookingManageContract.View get() {
    // A module constructed with a null view makes this fail with NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        module.provideBookingManageView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingManageContract.View> create(BookingManageModule module) {
    return new BookingManageModule_ProvideBookingManageViewFactory(module);
  }

  /** Proxies {@link BookingManageModule#provideBookingManageView()}. */
  public static BookingManageContract.View proxyProvideBookingManageView(
      BookingManageModule instance) {
    // No null check on this path, so a null view is returned where get would throw.
    return instance.provideBookingManageView();
  }
}
