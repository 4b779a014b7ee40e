/*
 * Dagger members injector that supplies the presenter to a ProductOrderActivity. create wraps a
 * presenter provider, and each injectMembers call takes a value from that provider with get. It
 * then hands that value to the base activity's injector, which sets it on the given instance.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ProductOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductOrderActivity_MembersInjector implements MembersInjector<ProductOrderActivity> {
  private final Provider<ProductOrderPresenter> mPresenterProvider;

  public ProductOrderActivity_MembersInjector(Provider<ProductOrderPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductOrderActivity> create(
      Provider<ProductOrderPresenter> mPresenterProvider) {
    return new ProductOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
