/*
 * Supplies the MyOrderDetail View and Model to an activity-scoped Dagger graph: the View passed to
 * the constructor and the injected MyOrderDetailModel as the Model contract.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.MyOrderDetailModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes MyOrderDetailModel as the Model contract.
 */
@dagger.Module
public class MyOrderDetailModule {
    private MyOrderDetailContract.View view;

    /**
     * 构建MyOrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyOrderDetailModule(MyOrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyOrderDetailContract.View provideMyOrderDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyOrderDetailContract.Model provideMyOrderDetailModel(MyOrderDetailModel model) {
        return model;
    }
}
