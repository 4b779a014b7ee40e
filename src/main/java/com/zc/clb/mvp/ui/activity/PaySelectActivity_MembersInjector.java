/*
 * Dagger members injector for PaySelectActivity. On each injectMembers call it takes a presenter
 * from the provider and gives it to the base-class injector, which sets the activity's presenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.PaySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySelectActivity_MembersInjector implements MembersInjector<PaySelectActivity> {
  private final Provider<PaySelectPresenter> mPresenterProvider;

  public PaySelectActivity_MembersInjector(Provider<PaySelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaySelectActivity> create(
      Provider<PaySelectPresenter> mPresenterProvider) {
    return new PaySelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySelectActivity instance) {
    // Calls get() on the provider once for every injected instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
