/*
 * Dagger module for ProductListContract. It keeps the View passed to its constructor and hands it
 * out, and it returns the ProductListModel it receives from the graph as the contract's Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.model.ProductListModel;

import dagger.Provides;

@dagger.Module
public class ProductListModule {
    /**
     * Set once in the constructor and returned as is.
     */
    private ProductListContract.View view;

    /**
     * 构建ProductListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ProductListModule(ProductListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductListContract.View provideProductListView() {
        // A null stored here only fails when the View factory's null check runs.
        return this.view;
    }


    @ActivityScope
    @Provides
    ProductListContract.Model provideProductListModel(ProductListModel model) {
        // This narrows the concrete ProductListModel to the contract interface.
        return model;
    }
}
