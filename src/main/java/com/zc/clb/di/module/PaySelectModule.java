package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.PaySelectModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes PaySelectModel as the Model contract.
 */
@dagger.Module
public class PaySelectModule {
    private PaySelectContract.View view;

    /**
     * 构建PaySelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PaySelectModule(PaySelectContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PaySelectContract.View providePaySelectView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PaySelectContract.Model providePaySelectModel(PaySelectModel model) {
        return model;
    }
}
