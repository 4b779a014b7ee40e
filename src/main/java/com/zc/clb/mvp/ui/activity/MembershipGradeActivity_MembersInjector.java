/*
 * Sets the presenter on a MembershipGradeActivity through the shared BaseActivity injector, taking
 * the value from the provider each time it injects.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MembershipGradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipGradeActivity_MembersInjector implements MembersInjector<MembershipGradeActivity> {
  private final Provider<MembershipGradePresenter> mPresenterProvider;

  public MembershipGradeActivity_MembersInjector(Provider<MembershipGradePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MembershipGradeActivity> create(Provider<MembershipGradePresenter> mPresenterProvider) {
    return new MembershipGradeActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MembershipGradeActivity instance) {
    // Each call asks the provider again, so the provider decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
