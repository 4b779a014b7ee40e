/*
 * Dagger members injector for FosterDetailsActivity. Each injectMembers call takes one presenter
 * from the provider and stores it through the base activity's injector, which is how the
 * activity's mPresenter gets its value.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FosterDetailsActivity_MembersInjector implements MembersInjector<FosterDetailsActivity> {
    private final Provider<FosterDetailsPresenter> mPresenterProvider;

    public FosterDetailsActivity_MembersInjector(Provider<FosterDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FosterDetailsActivity> create(Provider<FosterDetailsPresenter> mPresenterProvider) {
        return new FosterDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FosterDetailsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
