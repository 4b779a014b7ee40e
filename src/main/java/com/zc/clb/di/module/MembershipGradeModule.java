/*
 * Binds the membership grade screen's view and model. The constructor stores the view, and
 * provideMembershipGradeView returns that same object. provideMembershipGradeModel exposes the
 * injected MembershipGradeModel as MembershipGradeContract.Model, each under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.MembershipGradeModel;

import dagger.Provides;

@dagger.Module
public class MembershipGradeModule {
    private MembershipGradeContract.View view;

    /**
     * 构建MembershipGradeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MembershipGradeModule(MembershipGradeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MembershipGradeContract.View provideMembershipGradeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MembershipGradeContract.Model provideMembershipGradeModel(MembershipGradeModel model) {
        return model;
    }
}
