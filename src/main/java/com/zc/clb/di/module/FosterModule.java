package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.FosterModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes FosterModel as the Model contract.
 */
@dagger.Module
public class FosterModule {
    private FosterContract.View view;

    /**
     * 构建FosterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FosterModule(FosterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FosterContract.View provideFosterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FosterContract.Model provideFosterModel(FosterModel model) {
        return model;
    }
}
