/*
 * Supplies the booking add/edit View stored in the module to Dagger. Each get checks that it is
 * not null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.BookingAddEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingAddEditModule_ProvideBookingAddEditViewFactory
    implements Factory<BookingAddEditContract.View> {
  private final BookingAddEditModule module;

  public BookingAddEditModule_ProvideBookingAddEditViewFactory(BookingAddEditModule module) {
    this.module = module;
  }

  @Override
  public BookingAddEditContract.View get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideBookingAddEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingAddEditContract.View> create(BookingAddEditModule module) {
    return new BookingAddEditModule_ProvideBookingAddEditViewFactory(module);
  }

  /** Proxies {@link BookingAddEditModule#provideBookingAddEditView()}. */
  public static BookingAddEditContract.View proxyProvideBookingAddEditView(
      BookingAddEditModule instance) {
    // Returns the module's view as is; unlike get, a null view is returned rather than thrown.
    return instance.provideBookingAddEditView();
  }
}
