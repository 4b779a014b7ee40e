/*
 * Binds the MemberEdit screen's view and model for injection. The view is fixed at construction
 * and returned as is, while the model is the injected MemberEditModel exposed through its contract
 * interface.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.MemberEditModel;

import dagger.Provides;

@dagger.Module
public class MemberEditActivityModule {
    private MemberEditContract.View view;

    /**
     * 构建MemberEditActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MemberEditActivityModule(MemberEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MemberEditContract.View provideMemberEditActivityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MemberEditContract.Model provideMemberEditActivityModel(MemberEditModel model) {
        // Returns the same instance it was given, typed as the contract's Model.
        return model;
    }
}
