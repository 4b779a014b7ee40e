package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ServiceListModule;
import com.zc.clb.mvp.ui.activity.ServiceListActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ServiceListModule bindings into ServiceListActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceListModule.class)
public interface ServiceListComponent {
    void inject(ServiceListActivity activity);
}
