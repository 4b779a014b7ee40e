/*
 * Activity-scoped Dagger graph that fills InventoryPDActivity's injected fields from AppComponent
 * and InventoryPDModule bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.InventoryPDModule;
import com.zc.clb.mvp.ui.activity.InventoryPDActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InventoryPDModule.class)
public interface InventoryPDComponent {
    void inject(InventoryPDActivity activity);
}
