/*
 * Sets the presenter of an already created FosterIncomeActivity. injectMembers asks the provider
 * for a presenter and passes it to the base activity's injector, which stores it on that instance.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.FosterIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FosterIncomeActivity_MembersInjector implements MembersInjector<FosterIncomeActivity> {
  private final Provider<FosterIncomePresenter> mPresenterProvider;

  public FosterIncomeActivity_MembersInjector(Provider<FosterIncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FosterIncomeActivity> create(
      Provider<FosterIncomePresenter> mPresenterProvider) {
    return new FosterIncomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FosterIncomeActivity instance) {
    // The provider is asked on every call, so each injected activity gets whatever it returns at
    // that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
