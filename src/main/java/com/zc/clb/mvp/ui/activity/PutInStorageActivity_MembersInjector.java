/*
 * Gives PutInStorageActivity its presenter: injectMembers asks mPresenterProvider for a presenter
 * and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the activity's
 * mPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.PutInStoragePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutInStorageActivity_MembersInjector implements MembersInjector<PutInStorageActivity> {
  private final Provider<PutInStoragePresenter> mPresenterProvider;

  public PutInStorageActivity_MembersInjector(
      Provider<PutInStoragePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PutInStorageActivity> create(
      Provider<PutInStoragePresenter> mPresenterProvider) {
    return new PutInStorageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PutInStorageActivity instance) {
    // Only the presenter is set here; the activity's views are bound by its ButterKnife binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
