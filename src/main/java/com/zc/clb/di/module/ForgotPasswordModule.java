/*
 * Dagger module for the forgot-password screen. The caller must pass in the View, because the
 * module never creates one. The Model binding only narrows a Dagger-built ForgotPasswordModel to
 * its contract type. Both methods carry @ActivityScope, so the module fits only a component with
 * that scope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.model.ForgotPasswordModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes ForgotPasswordModel as the Model contract.
 */
@dagger.Module
public class ForgotPasswordModule {
    private ForgotPasswordContract.View view;

    /**
     * 构建ForgotPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ForgotPasswordModule(ForgotPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgotPasswordContract.View provideForgotPasswordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ForgotPasswordContract.Model provideForgotPasswordModel(ForgotPasswordModel model) {
        return model;
    }
}
