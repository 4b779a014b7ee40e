/*
 * Dagger members injector for MessageItem3Activity. create wraps a presenter provider; on
 * injectMembers, a presenter is taken from it and passed to the base activity's injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MessageItem3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageItem3Activity_MembersInjector implements MembersInjector<MessageItem3Activity> {
  private final Provider<MessageItem3Presenter> mPresenterProvider;

  public MessageItem3Activity_MembersInjector(Provider<MessageItem3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageItem3Activity> create(
      Provider<MessageItem3Presenter> mPresenterProvider) {
    return new MessageItem3Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageItem3Activity instance) {
    // The provider is asked on each call, so whether the presenter is new depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
