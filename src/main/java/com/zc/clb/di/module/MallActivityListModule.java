/*
 * Supplies the MallActivityList MVP pieces to an activity-scoped Dagger graph: the View given to
 * the constructor and the injected MallActivityListModel typed as the Model contract.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.MallActivityListModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes MallActivityListModel as the Model contract.
 */
@dagger.Module
public class MallActivityListModule {
    private MallActivityListContract.View view;

    /**
     * 构建MallActivityListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MallActivityListModule(MallActivityListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MallActivityListContract.View provideMallActivityListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MallActivityListContract.Model provideMallActivityListModel(MallActivityListModel model) {
        return model;
    }
}
