/*
 * Dagger module for foster details. It returns the View given to its constructor, unchanged, and
 * binds the Model contract to a FosterDetailsModel that Dagger injects. The @ActivityScope on both
 * provide methods ties them to a component carrying that scope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.FosterDetailsModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes FosterDetailsModel as the Model contract.
 */
@dagger.Module
public class FosterDetailsModule {
    private FosterDetailsContract.View view;

    /**
     * 构建FosterDetailsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FosterDetailsModule(FosterDetailsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FosterDetailsContract.View provideFosterDetailsView() {
        // Returns the same View reference on every call. It is null only if the constructor
        // received null.
        return this.view;
    }

    @ActivityScope
    @Provides
    FosterDetailsContract.Model provideFosterDetailsModel(FosterDetailsModel model) {
        return model;
    }
}
