/*
 * Dagger component with activity scope that combines AppComponent and InventoryModule to inject
 * InventoryActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.InventoryModule;
import com.zc.clb.mvp.ui.activity.InventoryActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = InventoryModule.class)
public interface InventoryComponent {
    void inject(InventoryActivity activity);
}
