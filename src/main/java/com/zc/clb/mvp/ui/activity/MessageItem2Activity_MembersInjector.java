/*
 * Implements Dagger's MembersInjector for MessageItem2Activity. The Provider of
 * MessageItem2Presenter given to create is stored, and each injectMembers call gets a presenter
 * from it and passes it with the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MessageItem2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageItem2Activity_MembersInjector
    implements MembersInjector<MessageItem2Activity> {
  private final Provider<MessageItem2Presenter> mPresenterProvider;

  public MessageItem2Activity_MembersInjector(
      Provider<MessageItem2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageItem2Activity> create(
      Provider<MessageItem2Presenter> mPresenterProvider) {
    return new MessageItem2Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageItem2Activity instance) {
    // Provider.get runs on every injection; whether that returns a new instance or a shared one
    // depends on the Provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
