/*
 * Injects ServiceListActivity's presenter: each injectMembers call takes a ServiceListPresenter
 * from the provider and hands it to the base activity's injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ServiceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceListActivity_MembersInjector implements MembersInjector<ServiceListActivity> {
    private final Provider<ServiceListPresenter> mPresenterProvider;

    public ServiceListActivity_MembersInjector(Provider<ServiceListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Wraps the provider without calling it; a presenter is only obtained when injectMembers runs.
     */
    public static MembersInjector<ServiceListActivity> create(Provider<ServiceListPresenter> mPresenterProvider) {
        return new ServiceListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ServiceListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
