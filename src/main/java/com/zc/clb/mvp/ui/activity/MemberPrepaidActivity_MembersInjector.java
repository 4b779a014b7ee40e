/*
 * Supplies MemberPrepaidActivity with its presenter: injectMembers takes a value from the provider
 * and passes it to the base activity's injector, which stores it as the activity's mPresenter.
 * create is a static factory that does the same as the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MemberPrepaidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberPrepaidActivity_MembersInjector implements MembersInjector<MemberPrepaidActivity> {
  private final Provider<MemberPrepaidPresenter> mPresenterProvider;

  public MemberPrepaidActivity_MembersInjector(Provider<MemberPrepaidPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberPrepaidActivity> create(
      Provider<MemberPrepaidPresenter> mPresenterProvider) {
    return new MemberPrepaidActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberPrepaidActivity instance) {
    // Each call asks the provider again; whether that gives a new presenter or a shared one
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
