/*
 * Fills the presenter of a ShoppingCartActivity: each injectMembers call asks the held provider
 * for a ShoppingCartPresenter and passes it to the base activity's presenter setter, so the
 * provider decides whether the instance is new or shared.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ShoppingCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  private final Provider<ShoppingCartPresenter> mPresenterProvider;

  public ShoppingCartActivity_MembersInjector(Provider<ShoppingCartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShoppingCartActivity> create(
      Provider<ShoppingCartPresenter> mPresenterProvider) {
    return new ShoppingCartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
