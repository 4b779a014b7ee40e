package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.RegisterModule;
import com.zc.clb.mvp.ui.activity.RegisterActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects RegisterModule bindings into RegisterActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
