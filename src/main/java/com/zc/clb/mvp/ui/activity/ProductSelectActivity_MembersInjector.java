/*
 * Puts a ProductSelectPresenter into the activity's mPresenter field through the base activity
 * injector. Each injectMembers call asks the provider again, so the provider's scope decides
 * whether activities share one presenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ProductSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectActivity_MembersInjector implements MembersInjector<ProductSelectActivity> {
  private final Provider<ProductSelectPresenter> mPresenterProvider;

  public ProductSelectActivity_MembersInjector(Provider<ProductSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductSelectActivity> create(Provider<ProductSelectPresenter> mPresenterProvider) {  
      return new ProductSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductSelectActivity instance) {  
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
