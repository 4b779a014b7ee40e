package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ManageContract;
import com.zc.clb.mvp.model.ManageModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes ManageModel as the Model contract.
 */
@dagger.Module
public class ManageModule {
    private ManageContract.View view;

    /**
     * 构建ManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ManageModule(ManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ManageContract.View provideManageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ManageContract.Model provideManageModel(ManageModel model) {
        return model;
    }
}
