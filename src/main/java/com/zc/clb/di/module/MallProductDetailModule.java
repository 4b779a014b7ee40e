/*
 * Provides MallProductDetail MVP pieces to an activity-scoped Dagger graph: the View stored at
 * construction and the injected MallProductDetailModel exposed as the Model contract.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.MallProductDetailModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes MallProductDetailModel as the Model contract.
 */
@dagger.Module
public class MallProductDetailModule {
    private MallProductDetailContract.View view;

    /**
     * 构建MallProductDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MallProductDetailModule(MallProductDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is; a null here is rejected by the matching view factory
     * with NullPointerException.
     */
    @ActivityScope
    @Provides
    MallProductDetailContract.View provideMallProductDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MallProductDetailContract.Model provideMallProductDetailModel(MallProductDetailModel model) {
        return model;
    }
}
