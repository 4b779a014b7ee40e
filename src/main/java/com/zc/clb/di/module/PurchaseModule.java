/*
 * Dagger module for PurchaseContract. It stores the View given to its constructor and returns it,
 * and it returns the PurchaseModel it receives from the graph as the contract's Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.PurchaseModel;

import dagger.Provides;

@dagger.Module
public class PurchaseModule {
    /**
     * Assigned only in the constructor and returned as is.
     */
    private PurchaseContract.View view;

    /**
     * 构建PurchaseModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PurchaseModule(PurchaseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PurchaseContract.View providePurchaseView() {
        // A null stored here is rejected only later, by the View factory's checkNotNull.
        return this.view;
    }


    @ActivityScope
    @Provides
    PurchaseContract.Model providePurchaseModel(PurchaseModel model) {
        // This narrows the concrete PurchaseModel to its contract interface.
        return model;
    }
}
