/*
 * Dagger members injector for SupplierActivity: each injectMembers call takes one
 * SupplierPresenter from the held provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field. The
 * static create builds the same injector as the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.SupplierPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierActivity_MembersInjector implements MembersInjector<SupplierActivity> {
  private final Provider<SupplierPresenter> mPresenterProvider;

  public SupplierActivity_MembersInjector(Provider<SupplierPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierActivity> create(
      Provider<SupplierPresenter> mPresenterProvider) {
    return new SupplierActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
