/*
 * Supplies an OutStorageActivity with its presenter: the injector keeps a Provider of
 * OutStoragePresenter, and injectMembers takes one instance from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.OutStoragePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutStorageActivity_MembersInjector
    implements MembersInjector<OutStorageActivity> {
  private final Provider<OutStoragePresenter> mPresenterProvider;

  public OutStorageActivity_MembersInjector(Provider<OutStoragePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OutStorageActivity> create(
      Provider<OutStoragePresenter> mPresenterProvider) {
    return new OutStorageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OutStorageActivity instance) {
    // The provider is asked on each call; whether this yields a new presenter depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
