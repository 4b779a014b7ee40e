/*
 * Gives InventoryPDActivity its presenter through Dagger: create wraps a Provider, and
 * injectMembers takes an InventoryPDPresenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.InventoryPDPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryPDActivity_MembersInjector implements MembersInjector<InventoryPDActivity> {
  private final Provider<InventoryPDPresenter> mPresenterProvider;

  public InventoryPDActivity_MembersInjector(Provider<InventoryPDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InventoryPDActivity> create(
      Provider<InventoryPDPresenter> mPresenterProvider) {
    return new InventoryPDActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryPDActivity instance) {
    // get() is called once for each injected activity instance; whether presenters are shared
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
