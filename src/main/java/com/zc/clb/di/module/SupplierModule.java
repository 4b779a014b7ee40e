/*
 * Binds the supplier screen's view and model for Dagger. The view object is passed in at
 * construction and returned unchanged, and the model is whatever SupplierModel the graph injects,
 * exposed under its contract interface. Both bindings are activity-scoped.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.SupplierModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SupplierModule {
    /**
     * Set once in the constructor and only read by provideSupplierView.
     */
    private SupplierContract.View view;

    /**
     * 构建SupplierModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SupplierModule(SupplierContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SupplierContract.View provideSupplierView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SupplierContract.Model provideSupplierModel(SupplierModel model) {
        // Returns the injected SupplierModel as is, so anything that asks for
        // SupplierContract.Model receives that concrete class.
        return model;
    }

}
