package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.OverdraftModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes OverdraftModel as the Model contract.
 */
@dagger.Module
public class OverdraftModule {
    private OverdraftContract.View view;

    /**
     * 构建OverdraftModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OverdraftModule(OverdraftContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OverdraftContract.View provideOverdraftView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OverdraftContract.Model provideOverdraftModel(OverdraftModel model) {
        return model;
    }
}
