/*
 * Dagger module for ProductSelectContract. It keeps the View passed to its constructor and returns
 * it on request, and it returns the ProductSelectModel provided by the graph as the contract's
 * Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.ProductSelectModel;

import dagger.Provides;

@dagger.Module
public class ProductSelectModule {
    /**
     * Set once in the constructor and handed out unchanged.
     */
    private ProductSelectContract.View view;

    /**
     * 构建ProductSelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ProductSelectModule(ProductSelectContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductSelectContract.View provideProductSelectView() {
        // A null view is not caught here. It is caught by checkNotNull in the View factory's
        // get().
        return this.view;
    }


    @ActivityScope
    @Provides
    ProductSelectContract.Model provideProductSelectModel(ProductSelectModel model) {
        // This only narrows the concrete model to the contract interface.
        return model;
    }
}
