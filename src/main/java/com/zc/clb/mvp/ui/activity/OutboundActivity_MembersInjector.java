/*
 * Sets the presenter field of an OutboundActivity from a Provider of OutboundPresenter. On each
 * call, injectMembers asks the provider for a presenter and stores it through
 * BaseActivity_MembersInjector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.OutboundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OutboundActivity_MembersInjector implements MembersInjector<OutboundActivity> {
  private final Provider<OutboundPresenter> mPresenterProvider;

  public OutboundActivity_MembersInjector(Provider<OutboundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<OutboundActivity> create(
      Provider<OutboundPresenter> mPresenterProvider) {
    return new OutboundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OutboundActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
