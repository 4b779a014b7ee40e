/*
 * Activity-scoped Dagger component that supplies FosterIncomeActivity with dependencies from
 * AppComponent and FosterIncomeModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.FosterIncomeModule;
import com.zc.clb.mvp.ui.activity.FosterIncomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FosterIncomeModule.class)
public interface FosterIncomeComponent {
    void inject(FosterIncomeActivity activity);
}
