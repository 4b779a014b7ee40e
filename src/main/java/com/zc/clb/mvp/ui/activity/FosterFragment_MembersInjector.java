/*
 * Gives a FosterFragment its presenter: injectMembers asks the provider for a FosterPresenter and
 * stores it through the base fragment's injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.zc.clb.mvp.presenter.FosterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the Dagger-provided FosterPresenter to the base class's presenter field.
 */
public final class FosterFragment_MembersInjector implements MembersInjector<FosterFragment> {
    private final Provider<FosterPresenter> mPresenterProvider;

    public FosterFragment_MembersInjector(Provider<FosterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FosterFragment> create(Provider<FosterPresenter> mPresenterProvider) {
        return new FosterFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FosterFragment instance) {
        // The provider is asked again on each call, so its binding decides whether fragments share
        // one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
