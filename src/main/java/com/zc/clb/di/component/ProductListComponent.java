package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ProductListModule;
import com.zc.clb.mvp.ui.activity.ProductListActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ProductListModule bindings into ProductListActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductListModule.class)
public interface ProductListComponent {
    void inject(ProductListActivity activity);
}
