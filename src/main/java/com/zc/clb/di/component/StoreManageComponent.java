package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.StoreManageModule;
import com.zc.clb.mvp.ui.activity.StoreManageActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects StoreManageModule bindings into StoreManageActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StoreManageModule.class)
public interface StoreManageComponent {
    void inject(StoreManageActivity activity);
}
