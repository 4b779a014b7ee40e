/*
 * Dagger module for ProductOrderContract. It holds the View given at construction and returns it,
 * and it exposes the ProductOrderModel injected from the graph as the contract's Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.ProductOrderModel;

import dagger.Provides;

@dagger.Module
public class ProductOrderModule {
    /**
     * Assigned only in the constructor and returned unchanged.
     */
    private ProductOrderContract.View view;

    /**
     * 构建ProductOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ProductOrderModule(ProductOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductOrderContract.View provideProductOrderView() {
        // A null view passes through here and is rejected later by the View factory's
        // checkNotNull.
        return this.view;
    }


    @ActivityScope
    @Provides
    ProductOrderContract.Model provideProductOrderModel(ProductOrderModel model) {
        // This only widens the concrete model to its contract interface.
        return model;
    }
}
