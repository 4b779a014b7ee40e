/*
 * Holds the sales View given at construction and, in activity scope, provides it and binds
 * SalesModel as SalesContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.model.SalesModel;

import dagger.Provides;

@dagger.Module
public class SalesModule {
    private SalesContract.View view;

    /**
     * 构建SalesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SalesModule(SalesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SalesContract.View provideSalesView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SalesContract.Model provideSalesModel(SalesModel model) {
        return model;
    }
}
