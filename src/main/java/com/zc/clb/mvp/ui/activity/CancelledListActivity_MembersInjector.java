/*
 * Dagger members injector for CancelledListActivity. It keeps a provider of
 * CancelledListPresenter, and injectMembers takes one presenter from it and stores it in the
 * activity's mPresenter through the base activity's injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.CancelledListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelledListActivity_MembersInjector implements MembersInjector<CancelledListActivity> {
  private final Provider<CancelledListPresenter> mPresenterProvider;

  public CancelledListActivity_MembersInjector(Provider<CancelledListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelledListActivity> create(
      Provider<CancelledListPresenter> mPresenterProvider) {
    return new CancelledListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelledListActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
