/*
 * Binds the transfers screen's view and model for Dagger. The view object comes in through the
 * constructor and is returned unchanged, while the model is the TransfersModel instance the graph
 * injects, exposed under its contract interface. Both bindings are activity-scoped.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.TransfersModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TransfersModule {
    /**
     * Assigned once in the constructor and only handed back by provideTransfersView.
     */
    private TransfersContract.View view;

    /**
     * 构建TransfersModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TransfersModule(TransfersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransfersContract.View provideTransfersView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TransfersContract.Model provideTransfersModel(TransfersModel model) {
        // Passes the injected TransfersModel through unchanged, so anything that asks for
        // TransfersContract.Model receives that class.
        return model;
    }

}
