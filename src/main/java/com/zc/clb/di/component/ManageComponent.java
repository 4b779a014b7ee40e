/*
 * Activity-scoped Dagger component that injects ManageFragment from AppComponent and ManageModule
 * bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ManageModule;
import com.zc.clb.mvp.ui.fragment.ManageFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ManageModule.class)
public interface ManageComponent {
    void inject(ManageFragment fragment);
}
