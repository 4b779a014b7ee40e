/*
 * Binds the membership grade add/edit screen's view and model for injection. The view passed to
 * the constructor is stored and returned unchanged on each request. The injected
 * MembershipGradeAddEditModel is exposed as its contract's Model, and both bindings carry
 * ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.MembershipGradeAddEditModel;

import dagger.Provides;

@dagger.Module
public class MembershipGradeAddEditModule {
    private MembershipGradeAddEditContract.View view;

    /**
     * 构建MembershipGradeAddEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MembershipGradeAddEditModule(MembershipGradeAddEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MembershipGradeAddEditContract.View provideMembershipGradeAddEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MembershipGradeAddEditContract.Model provideMembershipGradeAddEditModel(MembershipGradeAddEditModel model) {
        return model;
    }
}
