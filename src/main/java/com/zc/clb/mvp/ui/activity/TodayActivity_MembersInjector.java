/*
 * Fills an activity's presenter field. injectMembers takes a presenter from the provider on each
 * call and hands it to the base activity's injector, which sets mPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.TodayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodayActivity_MembersInjector implements MembersInjector<TodayActivity> {
  private final Provider<TodayPresenter> mPresenterProvider;

  public TodayActivity_MembersInjector(Provider<TodayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TodayActivity> create(
      Provider<TodayPresenter> mPresenterProvider) {
    return new TodayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TodayActivity instance) {
    // Every injection asks the provider again, so the scope behind it decides whether instances
    // are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
