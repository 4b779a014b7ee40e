/*
 * Keeps the shopping cart View passed to its constructor and, in activity scope, provides it and
 * binds ShoppingCartModel as ShoppingCartContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.ShoppingCartModel;

import dagger.Provides;

@dagger.Module
public class ShoppingCartModule {
    private ShoppingCartContract.View view;

    /**
     * 构建ShoppingCartModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ShoppingCartModule(ShoppingCartContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShoppingCartContract.View provideShoppingCartView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ShoppingCartContract.Model provideShoppingCartModel(ShoppingCartModel model) {
        return model;
    }
}
