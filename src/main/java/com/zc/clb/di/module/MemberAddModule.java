package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.MemberAddModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes MemberAddModel as the Model contract.
 */
@dagger.Module
public class MemberAddModule {
    private MemberAddContract.View view;

    /**
     * 构建MemberAddModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MemberAddModule(MemberAddContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MemberAddContract.View provideMemberAddView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MemberAddContract.Model provideMemberAddModel(MemberAddModel model) {
        return model;
    }
}
