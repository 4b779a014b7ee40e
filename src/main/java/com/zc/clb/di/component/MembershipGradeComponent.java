package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MembershipGradeModule;
import com.zc.clb.mvp.ui.activity.MembershipGradeActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MembershipGradeModule bindings into MembershipGradeActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MembershipGradeModule.class)
public interface MembershipGradeComponent {
    void inject(MembershipGradeActivity activity);
}
