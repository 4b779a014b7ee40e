/*
 * Dagger members injector for AddEditBooksActivity: each injectMembers call takes a presenter from
 * the supplied Provider and stores it in the activity's mPresenter field through
 * BaseActivity_MembersInjector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.AddEditBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditBooksActivity_MembersInjector
    implements MembersInjector<AddEditBooksActivity> {
  private final Provider<AddEditBooksPresenter> mPresenterProvider;

  public AddEditBooksActivity_MembersInjector(
      Provider<AddEditBooksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddEditBooksActivity> create(
      Provider<AddEditBooksPresenter> mPresenterProvider) {
    return new AddEditBooksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddEditBooksActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
