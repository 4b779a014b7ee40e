/*
 * Binds the contract's View to the object passed to the constructor and the contract's Model to an
 * injected CashierModel, both under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.CashierModel;

import dagger.Provides;

@dagger.Module
public class CashierModule {
    /**
     * Set once in the constructor, and provideCashierView hands back this same reference on every
     * request.
     */
    private CashierContract.View view;

    /**
     * 构建CashierModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CashierModule(CashierContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CashierContract.View provideCashierView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged, so the contract interface resolves to the CashierModel
     * instance.
     */
    @ActivityScope
    @Provides
    CashierContract.Model provideCashierModel(CashierModel model) {
        return model;
    }
}
