/*
 * Injects the ServicePresenter into ServiceActivity: create wraps a provider, and injectMembers
 * asks that provider for a presenter on each call and hands it on for assignment.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
    private final Provider<ServicePresenter> mPresenterProvider;

    public ServiceActivity_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ServiceActivity> create(
            Provider<ServicePresenter> mPresenterProvider) {
        return new ServiceActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ServiceActivity instance) {
        // The presenter is assigned through the base activity's injector because mPresenter is
        // inherited from the base class, not declared in ServiceActivity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
