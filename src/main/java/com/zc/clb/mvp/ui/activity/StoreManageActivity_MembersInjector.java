/*
 * Dagger members injector for StoreManageActivity: it holds a StoreManagePresenter provider and,
 * on each injectMembers call, takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field. The
 * static create does the same as the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.StoreManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreManageActivity_MembersInjector
    implements MembersInjector<StoreManageActivity> {
  private final Provider<StoreManagePresenter> mPresenterProvider;

  public StoreManageActivity_MembersInjector(Provider<StoreManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreManageActivity> create(
      Provider<StoreManagePresenter> mPresenterProvider) {
    return new StoreManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreManageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
