/*
 * Dagger module for PutInStorageContract. It keeps the View passed at construction and returns it,
 * and it exposes the PutInStorageModel injected from the graph as the contract's Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.PutInStorageModel;

import dagger.Provides;

@dagger.Module
public class PutInStorageModule {
    /**
     * Set once in the constructor and returned unchanged.
     */
    private PutInStorageContract.View view;

    /**
     * 构建PutInStorageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PutInStorageModule(PutInStorageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PutInStorageContract.View providePutInStorageView() {
        // A null view passes through here and is only rejected by the View factory's null check.
        return this.view;
    }


    @ActivityScope
    @Provides
    PutInStorageContract.Model providePutInStorageModel(PutInStorageModel model) {
        // This only widens the concrete model to the contract interface.
        return model;
    }
}
