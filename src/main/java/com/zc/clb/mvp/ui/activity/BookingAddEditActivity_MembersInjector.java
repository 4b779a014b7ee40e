/*
 * Dagger members injector for BookingAddEditActivity: each injectMembers call takes a
 * BookingAddEditPresenter from the stored provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter as the activity's presenter, and create is a
 * static factory equal to the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.BookingAddEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingAddEditActivity_MembersInjector implements MembersInjector<BookingAddEditActivity> {
  private final Provider<BookingAddEditPresenter> mPresenterProvider;

  public BookingAddEditActivity_MembersInjector(Provider<BookingAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BookingAddEditActivity> create(
      Provider<BookingAddEditPresenter> mPresenterProvider) {
    return new BookingAddEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BookingAddEditActivity instance) {
    // The provider is asked on every call, so whether screens share a presenter depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
