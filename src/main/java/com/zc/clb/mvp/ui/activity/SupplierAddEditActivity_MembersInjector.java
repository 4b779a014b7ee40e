/*
 * Dagger members injector for SupplierAddEditActivity: it keeps a SupplierAddEditPresenter
 * provider, and each injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field. The
 * static create is an alternative to the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.SupplierAddEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierAddEditActivity_MembersInjector
    implements MembersInjector<SupplierAddEditActivity> {
  private final Provider<SupplierAddEditPresenter> mPresenterProvider;

  public SupplierAddEditActivity_MembersInjector(
      Provider<SupplierAddEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SupplierAddEditActivity> create(
      Provider<SupplierAddEditPresenter> mPresenterProvider) {
    return new SupplierAddEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SupplierAddEditActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
