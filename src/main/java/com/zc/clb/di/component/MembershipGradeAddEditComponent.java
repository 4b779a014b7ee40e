package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MembershipGradeAddEditModule;
import com.zc.clb.mvp.ui.activity.MembershipGradeAddEditActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MembershipGradeAddEditModule bindings into MembershipGradeAddEditActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MembershipGradeAddEditModule.class)
public interface MembershipGradeAddEditComponent {
    void inject(MembershipGradeAddEditActivity activity);
}
