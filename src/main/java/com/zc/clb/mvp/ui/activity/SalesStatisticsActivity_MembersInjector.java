/*
 * Injects the activity's presenter for Dagger. The injector holds a provider and, on each
 * injectMembers call, takes one presenter from it and passes it to the base activity's injector,
 * which sets mPresenter. create is the factory for building it.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.SalesStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesStatisticsActivity_MembersInjector
    implements MembersInjector<SalesStatisticsActivity> {
  private final Provider<SalesStatisticsPresenter> mPresenterProvider;

  public SalesStatisticsActivity_MembersInjector(
      Provider<SalesStatisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SalesStatisticsActivity> create(
      Provider<SalesStatisticsPresenter> mPresenterProvider) {
    return new SalesStatisticsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SalesStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
