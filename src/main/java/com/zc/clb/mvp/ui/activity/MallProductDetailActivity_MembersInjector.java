/*
 * Dagger members injector for MallProductDetailActivity. It keeps the presenter provider, and on
 * injectMembers it takes a presenter from that provider and stores it in the activity's mPresenter
 * field through BaseActivity's injector. create is a static factory that does the same as the
 * constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallProductDetailActivity_MembersInjector implements MembersInjector<MallProductDetailActivity> {
  private final Provider<MallProductDetailPresenter> mPresenterProvider;

  public MallProductDetailActivity_MembersInjector(
      Provider<MallProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MallProductDetailActivity> create(
      Provider<MallProductDetailPresenter> mPresenterProvider) {
    return new MallProductDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MallProductDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
