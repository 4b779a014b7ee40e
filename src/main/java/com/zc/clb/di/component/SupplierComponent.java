package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.SupplierModule;
import com.zc.clb.mvp.ui.activity.SupplierActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects SupplierModule bindings into SupplierActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SupplierModule.class)
public interface SupplierComponent {
    void inject(SupplierActivity activity);
}
