/*
 * Fills the presenter field of a PurchaseActivity: it keeps a Provider of PurchasePresenter and,
 * for each injectMembers call, gets one presenter and passes it to BaseActivity_MembersInjector to
 * set mPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.PurchasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector
    implements MembersInjector<PurchaseActivity> {
  private final Provider<PurchasePresenter> mPresenterProvider;

  public PurchaseActivity_MembersInjector(Provider<PurchasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<PurchasePresenter> mPresenterProvider) {
    return new PurchaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
