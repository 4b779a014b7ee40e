package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.TodayModule;
import com.zc.clb.mvp.ui.activity.TodayActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects TodayModule bindings into TodayActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TodayModule.class)
public interface TodayComponent {
    void inject(TodayActivity activity);
}
