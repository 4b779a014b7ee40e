package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.PutInStorageModule;
import com.zc.clb.mvp.ui.activity.PutInStorageActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects PutInStorageModule bindings into PutInStorageActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PutInStorageModule.class)
public interface PutInStorageComponent {
    void inject(PutInStorageActivity activity);
}
