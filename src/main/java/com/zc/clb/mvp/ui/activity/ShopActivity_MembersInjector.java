/*
 * Dagger members injector for ShopActivity. It keeps a ShopPresenter provider, and injectMembers
 * takes a value from it and hands that value to BaseActivity_MembersInjector.injectMPresenter
 * along with the activity.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ShopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopActivity_MembersInjector implements MembersInjector<ShopActivity> {
  private final Provider<ShopPresenter> mPresenterProvider;

  public ShopActivity_MembersInjector(Provider<ShopPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShopActivity> create(Provider<ShopPresenter> mPresenterProvider) {
    return new ShopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
