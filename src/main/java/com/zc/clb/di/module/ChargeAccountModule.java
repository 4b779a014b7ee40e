/*
 * Binds the contract's View to the object passed to the constructor and the contract's Model to an
 * injected ChargeAccountModel. Both bindings are ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.ChargeAccountModel;

import dagger.Provides;

@dagger.Module
public class ChargeAccountModule {
    /**
     * Assigned only in the constructor and returned as the same reference on every
     * provideChargeAccountView call.
     */
    private ChargeAccountContract.View view;

    /**
     * 构建ChargeAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ChargeAccountModule(ChargeAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChargeAccountContract.View provideChargeAccountView() {
        return this.view;
    }

    /**
     * Passes the injected ChargeAccountModel straight back as the contract's Model implementation.
     */
    @ActivityScope
    @Provides
    ChargeAccountContract.Model provideChargeAccountModel(ChargeAccountModel model) {
        return model;
    }
}
