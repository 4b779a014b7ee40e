package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.OutStorageModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes OutStorageModel as the Model contract.
 */
@dagger.Module
public class OutStorageModule {
    private OutStorageContract.View view;

    /**
     * 构建OutStorageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OutStorageModule(OutStorageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OutStorageContract.View provideOutStorageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OutStorageContract.Model provideOutStorageModel(OutStorageModel model) {
        return model;
    }
}
