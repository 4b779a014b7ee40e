package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.OverdraftModule;
import com.zc.clb.mvp.ui.activity.OverdraftActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects OverdraftModule bindings into OverdraftActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OverdraftModule.class)
public interface OverdraftComponent {
    void inject(OverdraftActivity activity);
}
