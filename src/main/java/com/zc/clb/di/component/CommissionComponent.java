/*
 * Dagger component with activity scope that injects CommissionActivity using AppComponent and
 * CommissionModule bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CommissionModule;
import com.zc.clb.mvp.ui.activity.CommissionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommissionModule.class)
public interface CommissionComponent {
    void inject(CommissionActivity activity);
}
