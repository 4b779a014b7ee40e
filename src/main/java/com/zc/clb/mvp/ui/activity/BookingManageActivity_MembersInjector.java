/*
 * Supplies the booking management activity with its presenter. Each injectMembers call takes one
 * instance from the provider and stores it, through the base activity's injector, in the
 * activity's mPresenter field. Whether that instance is new or shared depends on the provider.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.BookingManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingManageActivity_MembersInjector implements MembersInjector<BookingManageActivity> {
  private final Provider<BookingManagePresenter> mPresenterProvider;

  public BookingManageActivity_MembersInjector(Provider<BookingManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookingManageActivity> create(Provider<BookingManagePresenter> mPresenterProvider) {
    return new BookingManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookingManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
