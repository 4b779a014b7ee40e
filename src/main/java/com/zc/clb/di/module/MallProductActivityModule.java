/*
 * Provides the MallProductActivity View and Model to an activity-scoped Dagger graph: the View
 * comes from the constructor, the Model is the MallProductActivityModel that Dagger injects,
 * passed through unchanged.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.MallProductActivityModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes MallProductActivityModel as the Model contract.
 */
@dagger.Module
public class MallProductActivityModule {
    private MallProductActivityContract.View view;

    /**
     * 构建MallProductActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MallProductActivityModule(MallProductActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MallProductActivityContract.View provideMallProductActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MallProductActivityContract.Model provideMallProductActivityModel(MallProductActivityModel model) {
        return model;
    }
}
