package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.InventoryPDModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes InventoryPDModel as the Model contract.
 */
@dagger.Module
public class InventoryPDModule {
    private InventoryPDContract.View view;

    /**
     * 构建InventoryPDModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InventoryPDModule(InventoryPDContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InventoryPDContract.View provideInventoryPDView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    InventoryPDContract.Model provideInventoryPDModel(InventoryPDModel model) {
        return model;
    }
}
