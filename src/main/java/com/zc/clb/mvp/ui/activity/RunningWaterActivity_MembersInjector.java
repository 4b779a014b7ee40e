/*
 * Dagger members injector for RunningWaterActivity: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and passes it to the base activity's injector, which
 * sets the activity's presenter field.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.RunningWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunningWaterActivity_MembersInjector implements MembersInjector<RunningWaterActivity> {
  private final Provider<RunningWaterPresenter> mPresenterProvider;

  public RunningWaterActivity_MembersInjector(
      Provider<RunningWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RunningWaterActivity> create(
      Provider<RunningWaterPresenter> mPresenterProvider) {
    return new RunningWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RunningWaterActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
