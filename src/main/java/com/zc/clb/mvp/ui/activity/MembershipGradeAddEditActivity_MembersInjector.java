/*
 * Gives a MembershipGradeAddEditActivity its presenter by pulling one from the provider and
 * passing it to the shared BaseActivity injector, which sets the field.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MembershipGradeAddEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipGradeAddEditActivity_MembersInjector implements MembersInjector<MembershipGradeAddEditActivity> {
  private final Provider<MembershipGradeAddEditPresenter> mPresenterProvider;

  public MembershipGradeAddEditActivity_MembersInjector(Provider<MembershipGradeAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MembershipGradeAddEditActivity> create(Provider<MembershipGradeAddEditPresenter> mPresenterProvider) {
    return new MembershipGradeAddEditActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MembershipGradeAddEditActivity instance) {
    // Each call asks the provider again, so the provider's scope decides whether instances share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
