/*
 * Gives ProductListActivity its presenter. create only wraps a Provider, and each injectMembers
 * call takes a value from that Provider and sets it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivity_MembersInjector implements MembersInjector<ProductListActivity> {
  private final Provider<ProductListPresenter> mPresenterProvider;

  public ProductListActivity_MembersInjector(Provider<ProductListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductListActivity> create(
      Provider<ProductListPresenter> mPresenterProvider) {
    return new ProductListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
