/*
 * Exposes the add-message screen's View and Model to Dagger. The View is fixed at construction.
 * The Model is whichever AddMessageModel the graph injects, returned under the contract interface.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddMessageContract;
import com.zc.clb.mvp.model.AddMessageModel;

import dagger.Provides;

@dagger.Module
public class AddMessageModule {
    private AddMessageContract.View view;

    /**
     * 构建AddMessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddMessageModule(AddMessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddMessageContract.View provideAddMessageView() {
        // Returns the view supplied to the constructor; null there means null here.
        return this.view;
    }

    @ActivityScope
    @Provides
    AddMessageContract.Model provideAddMessageModel(AddMessageModel model) {
        // Passes the injected AddMessageModel through unchanged, typed as the contract's Model.
        return model;
    }
}
