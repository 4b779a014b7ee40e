/*
 * Puts a MembersPresenter into a MembersFragment through the shared base-fragment injector. The
 * provider is kept from the constructor or from create, and each injectMembers call asks it for
 * one presenter and stores that presenter in the fragment's presenter field.
 */
package com.zc.clb.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.zc.clb.mvp.presenter.MembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersFragment_MembersInjector implements MembersInjector<MembersFragment> {
  private final Provider<MembersPresenter> mPresenterProvider;

  public MembersFragment_MembersInjector(Provider<MembersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MembersFragment> create(
      Provider<MembersPresenter> mPresenterProvider) {
    return new MembersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MembersFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
