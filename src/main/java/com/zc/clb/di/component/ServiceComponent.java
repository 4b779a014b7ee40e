package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ServiceModule;
import com.zc.clb.mvp.ui.activity.ServiceActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ServiceModule bindings into ServiceActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(ServiceActivity activity);
}
