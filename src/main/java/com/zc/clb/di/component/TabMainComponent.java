package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.TabMainModule;
import com.zc.clb.mvp.ui.activity.TabMainActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects TabMainModule bindings into TabMainActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TabMainModule.class)
public interface TabMainComponent {
    void inject(TabMainActivity activity);
}
