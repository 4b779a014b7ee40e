/*
 * Puts a ManagePresenter into a ManageFragment through the shared base-fragment injector. The
 * provider is kept from the constructor or create, and each injectMembers call asks it for one
 * presenter and stores that presenter in the fragment's presenter field.
 */
package com.zc.clb.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.zc.clb.mvp.presenter.ManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageFragment_MembersInjector implements MembersInjector<ManageFragment> {
  private final Provider<ManagePresenter> mPresenterProvider;

  public ManageFragment_MembersInjector(Provider<ManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageFragment> create(
      Provider<ManagePresenter> mPresenterProvider) {
    return new ManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
