/*
 * Injects TransfersActivity's presenter: create wraps a Provider of TransfersPresenter, and
 * injectMembers takes one instance from it and sets it on the activity through the base activity's
 * injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.TransfersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransfersActivity_MembersInjector implements MembersInjector<TransfersActivity> {
  private final Provider<TransfersPresenter> mPresenterProvider;

  public TransfersActivity_MembersInjector(Provider<TransfersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransfersActivity> create(
      Provider<TransfersPresenter> mPresenterProvider) {
    return new TransfersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransfersActivity instance) {
    // A Provider may return a new or shared instance on each get; this class only forwards
    // whatever it yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
