package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ProductSelectModule;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ProductSelectModule bindings into ProductSelectActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductSelectModule.class)
public interface ProductSelectComponent {
    void inject(ProductSelectActivity activity);
}
