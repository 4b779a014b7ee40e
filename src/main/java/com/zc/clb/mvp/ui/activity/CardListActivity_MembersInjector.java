/*
 * Supplies a CardListActivity's presenter from a Dagger Provider when the activity is injected.
 * create and the constructor do the same thing. injectMembers asks the provider for a presenter on
 * every call, so whether two activities share one instance depends on how the provider is scoped.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.CardListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the Dagger-provided CardListPresenter to the base activity's presenter field.
 */
public final class CardListActivity_MembersInjector implements MembersInjector<CardListActivity> {
    /**
     * The source of the presenter; it is only read in injectMembers, never stored elsewhere.
     */
    private final Provider<CardListPresenter> mPresenterProvider;

    public CardListActivity_MembersInjector(Provider<CardListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CardListActivity> create(Provider<CardListPresenter> mPresenterProvider) {
        return new CardListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CardListActivity instance) {
        // Calls get() at injection time rather than at construction time, so the provider is
        // consulted once per injected activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
