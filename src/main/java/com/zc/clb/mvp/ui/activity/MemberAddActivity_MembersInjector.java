/*
 * Puts the MemberAddPresenter into a MemberAddActivity, taking a new value from the given provider
 * on each injectMembers call.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MemberAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberAddActivity_MembersInjector implements MembersInjector<MemberAddActivity> {
  private final Provider<MemberAddPresenter> mPresenterProvider;

  public MemberAddActivity_MembersInjector(Provider<MemberAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberAddActivity> create(
      Provider<MemberAddPresenter> mPresenterProvider) {
    return new MemberAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberAddActivity instance) {
    // Hands the presenter to the base activity's injector, which sets the activity's mPresenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
