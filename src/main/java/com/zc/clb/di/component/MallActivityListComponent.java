/*
 * Dagger component limited to activity lifetime that injects MallActivityListActivity using
 * AppComponent and MallActivityListModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MallActivityListModule;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MallActivityListModule.class)
public interface MallActivityListComponent {
    void inject(MallActivityListActivity activity);
}
