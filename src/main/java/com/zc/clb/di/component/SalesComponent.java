package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.SalesModule;
import com.zc.clb.mvp.ui.activity.SalesActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects SalesModule bindings into SalesActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SalesModule.class)
public interface SalesComponent {
    void inject(SalesActivity activity);
}
