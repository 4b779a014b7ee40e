/*
 * Dagger MembersInjector for AddCardActivity: injectMembers takes an AddCardPresenter from its
 * provider and sets it as the activity's presenter through the base activity injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.AddCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector implements MembersInjector<AddCardActivity> {
    private final Provider<AddCardPresenter> mPresenterProvider;

    public AddCardActivity_MembersInjector(Provider<AddCardPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddCardActivity> create(Provider<AddCardPresenter> mPresenterProvider) {
        return new AddCardActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddCardActivity instance) {
        // Each call asks the provider again, so whether activities share a presenter depends on
        // that provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
