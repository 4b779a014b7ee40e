/*
 * Gives a BaseLoadActivity its presenter. injectMembers takes one value from mPresenterProvider
 * and passes it to BaseActivity_MembersInjector.injectMPresenter, which is the only field it sets.
 * The static create method is equivalent to calling the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseLoadActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLoadActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseLoadActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadActivity<P> instance) {
        // Calls the provider once for each injected instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
