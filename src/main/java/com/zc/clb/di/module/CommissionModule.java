/*
 * Binds the contract's View to the instance passed to the constructor and its Model to an injected
 * CommissionModel, each under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.CommissionModel;

import dagger.Provides;

@dagger.Module
public class CommissionModule {
    /**
     * Set once in the constructor, and provideCommissionView returns this same reference on every
     * request.
     */
    private CommissionContract.View view;

    /**
     * 构建CommissionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CommissionModule(CommissionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommissionContract.View provideCommissionView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged, so the contract interface resolves to the CommissionModel
     * instance.
     */
    @ActivityScope
    @Provides
    CommissionContract.Model provideCommissionModel(CommissionModel model) {
        return model;
    }
}
