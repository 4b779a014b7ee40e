/*
 * Supplies this screen's presenter. create wraps a presenter provider, and each injectMembers call
 * takes a presenter from that provider and stores it as the activity's mPresenter through the base
 * activity's injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.AddFosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditFosterActivity_MembersInjector implements MembersInjector<AddEditFosterActivity> {
  private final Provider<AddFosterPresenter> mPresenterProvider;

  public AddEditFosterActivity_MembersInjector(Provider<AddFosterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddEditFosterActivity> create(
      Provider<AddFosterPresenter> mPresenterProvider) {
    return new AddEditFosterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddEditFosterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
