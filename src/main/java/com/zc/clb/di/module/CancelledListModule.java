/*
 * Provides the cancelled-list screen's View and Model to Dagger. The View is the object passed to
 * the constructor. The Model is whichever CancelledListModel the graph injects, exposed through
 * the contract interface.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.CancelledListModel;

import dagger.Provides;

@dagger.Module
public class CancelledListModule {
    private CancelledListContract.View view;

    /**
     * 构建CancelledListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CancelledListModule(CancelledListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CancelledListContract.View provideCancelledListView() {
        // Hands back the constructor's view unchanged; a null given there comes back here as null.
        return this.view;
    }

    @ActivityScope
    @Provides
    CancelledListContract.Model provideCancelledListModel(CancelledListModel model) {
        // Returns the injected CancelledListModel as is, typed only as the contract's Model.
        return model;
    }
}
