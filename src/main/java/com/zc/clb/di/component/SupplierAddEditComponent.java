package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.SupplierAddEditModule;
import com.zc.clb.mvp.ui.activity.SupplierAddEditActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects SupplierAddEditModule bindings into SupplierAddEditActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SupplierAddEditModule.class)
public interface SupplierAddEditComponent {
    void inject(SupplierAddEditActivity activity);
}
