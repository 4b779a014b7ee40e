/*
 * Dagger members injector for MemberEditActivity. create wraps a presenter Provider, and
 * injectMembers obtains a MemberEditPresenter from it on each call and stores it in the activity.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MemberEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MemberEditActivity_MembersInjector
    implements MembersInjector<MemberEditActivity> {
  private final Provider<MemberEditPresenter> mPresenterProvider;

  public MemberEditActivity_MembersInjector(
      Provider<MemberEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberEditActivity> create(
      Provider<MemberEditPresenter> mPresenterProvider) {
    return new MemberEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberEditActivity instance) {
    // Sets mPresenter through the base activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
