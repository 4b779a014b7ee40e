/*
 * Dagger members injector for CardConsumptionActivity. It keeps a provider of
 * CardConsumptionPresenter, and each injectMembers call takes a presenter from it and writes it
 * into the activity's mPresenter field through the base activity's injector. It is what makes the
 * inject call in setupActivityComponent fill in the presenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardConsumptionActivity_MembersInjector implements MembersInjector<CardConsumptionActivity> {
  private final Provider<CardConsumptionPresenter> mPresenterProvider;

  public CardConsumptionActivity_MembersInjector(
      Provider<CardConsumptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardConsumptionActivity> create(
      Provider<CardConsumptionPresenter> mPresenterProvider) {
    return new CardConsumptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardConsumptionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
