/*
 * Keeps the SupplierAddEditContract.View passed to its constructor and, in activity scope,
 * provides it and binds SupplierAddEditModel as SupplierAddEditContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.SupplierAddEditContract;
import com.zc.clb.mvp.model.SupplierAddEditModel;

import dagger.Provides;

@dagger.Module
public class SupplierAddEditModule {
    private SupplierAddEditContract.View view;

    /**
     * 构建SupplierAddEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SupplierAddEditModule(SupplierAddEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SupplierAddEditContract.View provideSupplierAddEditView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SupplierAddEditContract.Model provideSupplierAddEditModel(SupplierAddEditModel model) {
        return model;
    }
}
