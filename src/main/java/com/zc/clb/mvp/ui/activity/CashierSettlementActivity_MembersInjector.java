/*
 * Injects CashierSettlementActivity's presenter: create wraps a presenter Provider, and
 * injectMembers calls it once per injection and passes the result to the base activity's injector.
 */
package com.zc.clb.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zc.clb.mvp.presenter.CashierSettlementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashierSettlementActivity_MembersInjector implements MembersInjector<CashierSettlementActivity> {
    private final Provider<CashierSettlementPresenter> mPresenterProvider;

    public CashierSettlementActivity_MembersInjector(Provider<CashierSettlementPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CashierSettlementActivity> create(Provider<CashierSettlementPresenter> mPresenterProvider) {
        return new CashierSettlementActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CashierSettlementActivity instance) {
        // Assigns the presenter through BaseActivity's own injector, which fills its mPresenter
        // field.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
