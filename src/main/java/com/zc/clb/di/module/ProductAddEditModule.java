/*
 * Dagger module for ProductAddEditContract. It binds the View to the instance passed in and the
 * Model to an injected ProductAddEditModel, and both bindings are scoped with @ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.model.ProductAddEditModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes ProductAddEditModel as the Model contract.
 */
@dagger.Module
public class ProductAddEditModule {
    /**
     * This field is never reassigned after the constructor, so every injection in the scope
     * receives the same View.
     */
    private ProductAddEditContract.View view;

    /**
     * 构建ProductAddEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ProductAddEditModule(ProductAddEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductAddEditContract.View provideProductAddEditView() {
        return this.view;
    }

    /**
     * Dagger builds the concrete ProductAddEditModel, and this method returns it unchanged so that
     * consumers see only the contract type.
     */
    @ActivityScope
    @Provides
    ProductAddEditContract.Model provideProductAddEditModel(ProductAddEditModel model) {
        return model;
    }
}
