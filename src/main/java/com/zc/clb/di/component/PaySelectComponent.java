package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.PaySelectModule;
import com.zc.clb.mvp.ui.activity.PaySelectActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects PaySelectModule bindings into PaySelectActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaySelectModule.class)
public interface PaySelectComponent {
    void inject(PaySelectActivity activity);
}
