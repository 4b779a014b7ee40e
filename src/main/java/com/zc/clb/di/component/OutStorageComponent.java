package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.OutStorageModule;
import com.zc.clb.mvp.ui.activity.OutStorageActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects OutStorageModule bindings into OutStorageActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OutStorageModule.class)
public interface OutStorageComponent {
    void inject(OutStorageActivity activity);
}
