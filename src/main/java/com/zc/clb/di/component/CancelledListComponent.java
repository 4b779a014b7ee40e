/*
 * Dagger graph scoped to one activity that injects CancelledListActivity from AppComponent and
 * CancelledListModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CancelledListModule;
import com.zc.clb.mvp.ui.activity.CancelledListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CancelledListModule.class)
public interface CancelledListComponent {
    void inject(CancelledListActivity activity);
}
