/*
 * Sets the presenter field of an OverdraftActivity from a Provider of OverdraftPresenter. On each
 * call, injectMembers asks the provider for a presenter and stores it through
 * BaseActivity_MembersInjector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.OverdraftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverdraftActivity_MembersInjector implements MembersInjector<OverdraftActivity> {
  private final Provider<OverdraftPresenter> mPresenterProvider;

  public OverdraftActivity_MembersInjector(Provider<OverdraftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<OverdraftActivity> create(
      Provider<OverdraftPresenter> mPresenterProvider) {
    return new OverdraftActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OverdraftActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
