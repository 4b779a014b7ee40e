/*
 * Dagger members injector for BaseRRCActivity: each injectMembers call takes a presenter from the
 * stored provider and passes it to BaseActivity_MembersInjector.injectMPresenter as the activity's
 * presenter, and create is a static factory equal to the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRRCActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseRRCActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseRRCActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseRRCActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseRRCActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRRCActivity<P> instance) {
    // The provider is asked on every call, so whether activities share a presenter depends on its
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
