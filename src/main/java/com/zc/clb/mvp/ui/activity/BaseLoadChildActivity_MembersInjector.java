package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseLoadChildActivity. It fetches a presenter from the provider on
 * each injectMembers call and sets it through BaseActivity's injector.
 */
public final class BaseLoadChildActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseLoadChildActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseLoadChildActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseLoadChildActivity<P>> create(Provider<P> mPresenterProvider) {
        return new BaseLoadChildActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoadChildActivity<P> instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
