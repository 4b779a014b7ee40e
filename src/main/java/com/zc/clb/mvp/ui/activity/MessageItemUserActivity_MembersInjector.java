/*
 * Dagger members injector for MessageItemUserActivity. create wraps a presenter provider;
 * injectMembers takes a presenter from it and passes it to the base activity's injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MessageItemUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageItemUserActivity_MembersInjector implements MembersInjector<MessageItemUserActivity> {
  private final Provider<MessageItemUserPresenter> mPresenterProvider;

  public MessageItemUserActivity_MembersInjector(Provider<MessageItemUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageItemUserActivity> create(
      Provider<MessageItemUserPresenter> mPresenterProvider) {
    return new MessageItemUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageItemUserActivity instance) {
    // The provider is queried on every call, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
