/*
 * Gives InventoryActivity its presenter through Dagger: create wraps a Provider, and injectMembers
 * takes an InventoryPresenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.InventoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryActivity_MembersInjector implements MembersInjector<InventoryActivity> {
  private final Provider<InventoryPresenter> mPresenterProvider;

  public InventoryActivity_MembersInjector(Provider<InventoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryActivity> create(
      Provider<InventoryPresenter> mPresenterProvider) {
    return new InventoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryActivity instance) {
    // A new get() runs on every injection; whether it returns the same presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
