/*
 * Dagger members injector for TabMainActivity: injectMembers takes a TabMainPresenter from the
 * provider on each call and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.TabMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMainActivity_MembersInjector implements MembersInjector<TabMainActivity> {
  private final Provider<TabMainPresenter> mPresenterProvider;

  public TabMainActivity_MembersInjector(Provider<TabMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabMainActivity> create(
      Provider<TabMainPresenter> mPresenterProvider) {
    return new TabMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabMainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
