/*
 * Sets the presenter of an already created HistoryConsumptionActivity. injectMembers fetches one
 * presenter from the stored provider and hands it, together with the activity, to the base
 * activity's injector to be assigned.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.HistoryConsumptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryConsumptionActivity_MembersInjector implements MembersInjector<HistoryConsumptionActivity> {
  private final Provider<HistoryConsumptionPresenter> mPresenterProvider;

  public HistoryConsumptionActivity_MembersInjector(Provider<HistoryConsumptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryConsumptionActivity> create(
      Provider<HistoryConsumptionPresenter> mPresenterProvider) {
    return new HistoryConsumptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryConsumptionActivity instance) {
    // The provider is queried once per call. Injecting the same activity twice asks it twice and
    // replaces the earlier presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
