/*
 * Binds the add/edit-books screen's View and Model for Dagger injection. The View is the object
 * passed to the constructor. The Model is the AddEditBooksModel the graph builds, returned under
 * its contract interface.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.model.AddEditBooksModel;

import dagger.Provides;

@dagger.Module
public class AddEditBooksModule {
    private AddEditBooksContract.View view;

    /**
     * 构建AddEditBooksModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddEditBooksModule(AddEditBooksContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddEditBooksContract.View provideAddEditBooksView() {
        // Always the same object given at construction; nothing here replaces it later.
        return this.view;
    }

    @ActivityScope
    @Provides
    AddEditBooksContract.Model provideAddEditBooksModel(AddEditBooksModel model) {
        // Passes the injected AddEditBooksModel through unchanged, typed as the contract's Model.
        return model;
    }
}
