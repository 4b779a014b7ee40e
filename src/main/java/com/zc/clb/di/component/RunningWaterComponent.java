package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.RunningWaterModule;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects RunningWaterModule bindings into RunningWaterActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RunningWaterModule.class)
public interface RunningWaterComponent {
    void inject(RunningWaterActivity activity);
}
