/*
 * Fills the presenter field of MallActivityListActivity by taking an instance from the held
 * provider and passing it to the base activity's injection helper.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.MallActivityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MallActivityListActivity_MembersInjector implements MembersInjector< MallActivityListActivity> {

    /**
     * Source of the presenter; whether get() returns a new or shared instance depends on how the
     * provider was built.
     */
    private final Provider<MallActivityListPresenter> mPresenterProvider;

    public MallActivityListActivity_MembersInjector(Provider<MallActivityListPresenter>mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the provider in a new injector.
     */
    public static MembersInjector<MallActivityListActivity> create(Provider<MallActivityListPresenter> mPresenterProvider) {

        return new MallActivityListActivity_MembersInjector(mPresenterProvider);
    }
    
    /**
     * Calls the provider once per injection and stores the result in the activity's presenter
     * field.
     */
    @Override
    public void injectMembers(MallActivityListActivity instance) {

        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
