/*
 * Supplies Mall2Fragment's presenter: injectMembers takes a Mall2Presenter from the stored
 * provider and hands it to the base fragment's injector, which sets mPresenter. Whether each call
 * gets a new presenter depends on the provider's scope.
 */
package com.zc.clb.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.zc.clb.mvp.presenter.Mall2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mall2Fragment_MembersInjector implements MembersInjector<Mall2Fragment> {
  private final Provider<Mall2Presenter> mPresenterProvider;

  public Mall2Fragment_MembersInjector(Provider<Mall2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Mall2Fragment> create(
      Provider<Mall2Presenter> mPresenterProvider) {
    return new Mall2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Mall2Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
