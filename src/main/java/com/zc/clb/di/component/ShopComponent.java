package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ShopModule;
import com.zc.clb.mvp.ui.activity.ShopActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ShopModule bindings into ShopActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopModule.class)
public interface ShopComponent {
    void inject(ShopActivity activity);
}
