/*
 * Keeps the sales statistics View supplied to its constructor and, in activity scope, provides it
 * and binds SalesStatisticsModel as SalesStatisticsContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.SalesStatisticsModel;

import dagger.Provides;

@dagger.Module
public class SalesStatisticsModule {
    private SalesStatisticsContract.View view;

    /**
     * 构建SalesStatisticsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SalesStatisticsModule(SalesStatisticsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SalesStatisticsContract.View provideSalesStatisticsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SalesStatisticsContract.Model provideSalesStatisticsModel(SalesStatisticsModel model) {
        return model;
    }
}
