package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.CommissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the commission activity its presenter. Each call to injectMembers asks the provider for a
 * presenter and stores it, through the base activity's injector, in the field that getData's
 * requests use.
 */
public final class CommissionActivity_MembersInjector implements MembersInjector<CommissionActivity> {
  private final Provider<CommissionPresenter> mPresenterProvider;

  public CommissionActivity_MembersInjector(Provider<CommissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommissionActivity> create(
      Provider<CommissionPresenter> mPresenterProvider) {
    return new CommissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommissionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
