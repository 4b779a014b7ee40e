/*
 * Sets the presenter on an AddMessageActivity. It keeps a Provider of AddMessagePresenter and, for
 * each injectMembers call, takes one instance from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.AddMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMessageActivity_MembersInjector implements MembersInjector<AddMessageActivity> {
  private final Provider<AddMessagePresenter> mPresenterProvider;

  public AddMessageActivity_MembersInjector(Provider<AddMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMessageActivity> create(
      Provider<AddMessagePresenter> mPresenterProvider) {
    return new AddMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMessageActivity instance) {
    // One Provider.get() per injection; the instance lands in the base activity's mPresenter
    // field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
