/*
 * Binds the Members screen's view and model. provideMembersView returns the view given to the
 * constructor, and provideMembersModel exposes the injected MembersModel as MembersContract.Model;
 * both are marked with ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.MembersModel;

import dagger.Provides;

@dagger.Module
public class MembersModule {
    private MembersContract.View view;

    /**
     * 构建MembersModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MembersModule(MembersContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MembersContract.View provideMembersView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MembersContract.Model provideMembersModel(MembersModel model) {
        return model;
    }
}
