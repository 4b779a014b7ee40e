/*
 * Binds the contract's View to the instance passed to the constructor and its Model to an injected
 * CashierSettlementModel. Both bindings carry ActivityScope, so a component with that scope reuses
 * one instance of each.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.CashierSettlementModel;

import dagger.Provides;

@dagger.Module
public class CashierSettlementModule {
    /**
     * Assigned only in the constructor and returned unchanged by provideCashierSettlementView.
     */
    private CashierSettlementContract.View view;

    /**
     * 构建CashierSettlementModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CashierSettlementModule(CashierSettlementContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CashierSettlementContract.View provideCashierSettlementView() {
        return this.view;
    }

    /**
     * Passes the injected model straight back, making CashierSettlementModel the implementation of
     * the contract's Model.
     */
    @ActivityScope
    @Provides
    CashierSettlementContract.Model provideCashierSettlementModel(CashierSettlementModel model) {
        return model;
    }
}
