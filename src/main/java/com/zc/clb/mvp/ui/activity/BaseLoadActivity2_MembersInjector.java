/*
 * Gives a BaseLoadActivity2 its presenter. injectMembers takes one value from mPresenterProvider
 * and passes it to BaseActivity_MembersInjector.injectMPresenter, which is the only field it sets.
 * The static create method is equivalent to calling the constructor.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadActivity2_MembersInjector<P extends IPresenter> implements MembersInjector<BaseLoadActivity2<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadActivity2_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLoadActivity2<P>> create(Provider<P> mPresenterProvider) {
        return new BaseLoadActivity2_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadActivity2<P> instance) {
        // Calls the provider once for each injected instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
