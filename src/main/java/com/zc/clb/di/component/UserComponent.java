package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.UserModule;
import com.zc.clb.mvp.ui.activity.MemberPrepaidActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects UserModule bindings into MemberPrepaidActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(MemberPrepaidActivity activity);
}
