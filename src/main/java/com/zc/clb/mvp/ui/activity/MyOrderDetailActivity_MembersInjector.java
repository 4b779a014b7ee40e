/*
 * Dagger members injector for MyOrderDetailActivity: it keeps a MyOrderDetailPresenter provider,
 * and injectMembers takes one presenter from it and hands it to BaseActivity's injection helper.
 * The static create does the same as the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailActivity_MembersInjector implements MembersInjector<MyOrderDetailActivity> {
  private final Provider<MyOrderDetailPresenter> mPresenterProvider;

  public MyOrderDetailActivity_MembersInjector(Provider<MyOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderDetailActivity> create(
      Provider<MyOrderDetailPresenter> mPresenterProvider) {
    return new MyOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderDetailActivity instance) {
    // The provider's get is called once for each injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
