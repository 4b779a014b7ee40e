/*
 * Dagger module for the consumption-history screen. The View comes in through the constructor and
 * is handed out unchanged, and the Model contract is satisfied by a HistoryConsumptionModel that
 * Dagger builds and passes in. Both bindings are @ActivityScope, so they belong to a component
 * with that scope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.HistoryConsumptionModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes HistoryConsumptionModel as the Model contract.
 */
@dagger.Module
public class HistoryConsumptionModule {
    private HistoryConsumptionContract.View view;

    /**
     * 构建HistoryConsumptionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HistoryConsumptionModule(HistoryConsumptionContract.View view) {
        // This stored View is what provideHistoryConsumptionView returns. It is never replaced
        // after construction.
        this.view = view;
    }

    @ActivityScope
    @Provides
    HistoryConsumptionContract.View provideHistoryConsumptionView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HistoryConsumptionContract.Model provideHistoryConsumptionModel(HistoryConsumptionModel model) {
        // Widens nothing and wraps nothing; the injected HistoryConsumptionModel is itself the
        // contract object returned.
        return model;
    }
}
