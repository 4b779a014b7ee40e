/*
 * Binds the contract's View to the instance passed to the constructor and the contract's Model to
 * an injected ChangePasswordModel, both under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.model.ChangePasswordModel;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {
    /**
     * Set once in the constructor and returned as the same reference by provideChangePasswordView,
     * so a null here only surfaces when the view factory checks it.
     */
    private ChangePasswordContract.View view;

    /**
     * 构建ChangePasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ChangePasswordModule(ChangePasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePasswordContract.View provideChangePasswordView() {
        return this.view;
    }

    /**
     * Returns the model unchanged, so requests for the contract interface receive the
     * ChangePasswordModel instance.
     */
    @ActivityScope
    @Provides
    ChangePasswordContract.Model provideChangePasswordModel(ChangePasswordModel model) {
        return model;
    }
}
