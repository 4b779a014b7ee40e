/*
 * Sets the presenter on an AddressListActivity. It holds a Provider of AddressListPresenter and,
 * for each injectMembers call, passes one provided instance to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it in the base activity's
 * mPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.AddressListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressListPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // Each injection performs one Provider.get() call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
