package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.OutboundModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes OutboundModel as the Model contract.
 */
@dagger.Module
public class OutboundModule {
    private OutboundContract.View view;

    /**
     * 构建OutboundModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OutboundModule(OutboundContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OutboundContract.View provideOutboundView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OutboundContract.Model provideOutboundModel(OutboundModel model) {
        return model;
    }
}
