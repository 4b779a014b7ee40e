package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.SalesStatisticsModule;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects SalesStatisticsModule bindings into SalesStatisticsActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SalesStatisticsModule.class)
public interface SalesStatisticsComponent {
    void inject(SalesStatisticsActivity activity);
}
