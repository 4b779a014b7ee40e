/*
 * Activity-scoped Dagger component that injects FosterFragment using bindings from AppComponent
 * and FosterModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.FosterModule;
import com.zc.clb.mvp.ui.activity.FosterFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FosterModule.class)
public interface FosterComponent {
    void inject(FosterFragment fragment);
}
