/*
 * Holds the store management View given to its constructor and, in activity scope, provides it and
 * binds StoreManageModel as StoreManageContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.StoreManageModel;

import dagger.Provides;

@dagger.Module
public class StoreManageModule {
    private StoreManageContract.View view;

    /**
     * 构建StoreManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public StoreManageModule(StoreManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StoreManageContract.View provideStoreManageView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    StoreManageContract.Model provideStoreManageModel(StoreManageModel model) {
        return model;
    }
}
