/*
 * Gives a BaseLoadOutStorageActivity its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadOutStorageActivity_MembersInjector<P extends IPresenter>
        implements MembersInjector<BaseLoadOutStorageActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadOutStorageActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLoadOutStorageActivity<P>>
            create(Provider<P> mPresenterProvider) {
        return new BaseLoadOutStorageActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadOutStorageActivity<P> instance) {
        // get() is called once for each injectMembers call, so whether activities share a
        // presenter depends on the provider, not on this class.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
