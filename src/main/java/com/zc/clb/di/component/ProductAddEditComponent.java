package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ProductAddEditModule;
import com.zc.clb.mvp.ui.activity.ProductAddEditActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ProductAddEditModule bindings into ProductAddEditActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductAddEditModule.class)
public interface ProductAddEditComponent {
    void inject(ProductAddEditActivity activity);
}
