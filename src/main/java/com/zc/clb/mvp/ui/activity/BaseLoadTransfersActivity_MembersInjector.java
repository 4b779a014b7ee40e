/*
 * Gives a BaseLoadTransfersActivity its presenter. create wraps a Provider, and each injectMembers
 * call takes one presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadTransfersActivity_MembersInjector<P extends IPresenter>
        implements MembersInjector<BaseLoadTransfersActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadTransfersActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLoadTransfersActivity<P>>
    create(Provider<P> mPresenterProvider) {
        return new BaseLoadTransfersActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadTransfersActivity<P> instance) {
        // A fresh get() is made for each injection, so any sharing of presenters between
        // activities is decided by the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
