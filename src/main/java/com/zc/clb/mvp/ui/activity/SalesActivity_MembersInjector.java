/*
 * Dagger members injector that sets SalesActivity's presenter. The create factory wraps the
 * provider, and each injectMembers call passes the provider's value to the base activity's
 * presenter setter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.SalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesActivity_MembersInjector implements MembersInjector<SalesActivity> {
  private final Provider<SalesPresenter> mPresenterProvider;

  public SalesActivity_MembersInjector(Provider<SalesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesActivity> create(
      Provider<SalesPresenter> mPresenterProvider) {
    return new SalesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesActivity instance) {
    // A new value is fetched from the provider on each call; whether it is the same instance
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
