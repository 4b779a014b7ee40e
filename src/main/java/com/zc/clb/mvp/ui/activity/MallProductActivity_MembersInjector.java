/*
 * Fills the presenter field of MallProductActivity by taking an instance from the held provider
 * and passing it to the base activity's injection helper.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MallProductActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MallProductActivity_MembersInjector implements MembersInjector< MallProductActivity> {

    /**
     * Source of the presenter; whether get() returns a new or shared instance depends on how the
     * provider was built.
     */
    private final Provider<MallProductActivityPresenter> mPresenterProvider;

    public MallProductActivity_MembersInjector(Provider<MallProductActivityPresenter>mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the provider in a new injector.
     */
    public static MembersInjector<MallProductActivity> create(Provider<MallProductActivityPresenter> mPresenterProvider) {

        return new MallProductActivity_MembersInjector(mPresenterProvider);
    }
    
    /**
     * Calls the provider once per injection and stores the result in the activity's presenter
     * field.
     */
    @Override
    public void injectMembers(MallProductActivity instance) {

        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
