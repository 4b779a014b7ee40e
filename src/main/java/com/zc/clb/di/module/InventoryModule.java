package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.InventoryModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes InventoryModel as the Model contract.
 */
@dagger.Module
public class InventoryModule {
    private InventoryContract.View view;

    /**
     * 构建InventoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InventoryModule(InventoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InventoryContract.View provideInventoryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    InventoryContract.Model provideInventoryModel(InventoryModel model) {
        return model;
    }
}
