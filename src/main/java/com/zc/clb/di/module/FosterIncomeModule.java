package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.FosterIncomeModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes FosterIncomeModel as the Model contract.
 */
@dagger.Module
public class FosterIncomeModule {
    private FosterIncomeContract.View view;

    /**
     * 构建FosterIncomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FosterIncomeModule(FosterIncomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FosterIncomeContract.View provideFosterIncomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FosterIncomeContract.Model provideFosterIncomeModel(FosterIncomeModel model) {
        return model;
    }
}
