/*
 * Gives ProductAddEditActivity its presenter. The static create method and the constructor both
 * just keep a Provider, and each injectMembers call asks that Provider for a presenter and passes
 * it to BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ProductAddEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductAddEditActivity_MembersInjector
    implements MembersInjector<ProductAddEditActivity> {
  private final Provider<ProductAddEditPresenter> mPresenterProvider;

  public ProductAddEditActivity_MembersInjector(
      Provider<ProductAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductAddEditActivity> create(
      Provider<ProductAddEditPresenter> mPresenterProvider) {
    return new ProductAddEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductAddEditActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends
    // only on how that provider was built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
