/*
 * Gives the account-book activity its presenter. Each call to injectMembers asks the provider for
 * a presenter and stores it, through the base activity's injector, in the field the activity's
 * requests use.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeAccountActivity_MembersInjector implements MembersInjector<ChargeAccountActivity> {
  private final Provider<ChargeAccountPresenter> mPresenterProvider;

  public ChargeAccountActivity_MembersInjector(Provider<ChargeAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeAccountActivity> create(Provider<ChargeAccountPresenter> mPresenterProvider) {
    return new ChargeAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeAccountActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on how the provider
    // is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
