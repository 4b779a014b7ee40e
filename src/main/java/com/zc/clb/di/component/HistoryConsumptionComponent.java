/*
 * Dagger component limited to activity lifetime that injects HistoryConsumptionActivity from
 * AppComponent and HistoryConsumptionModule bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.HistoryConsumptionModule;
import com.zc.clb.mvp.ui.activity.HistoryConsumptionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HistoryConsumptionModule.class)
public interface HistoryConsumptionComponent {
    void inject(HistoryConsumptionActivity activity);
}
