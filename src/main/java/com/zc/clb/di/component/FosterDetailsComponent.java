/*
 * Dagger graph with activity scope that uses AppComponent plus FosterDetailsModule to inject
 * FosterDetailsActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.FosterDetailsModule;
import com.zc.clb.mvp.ui.activity.FosterDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FosterDetailsModule.class)
public interface FosterDetailsComponent {
    void inject(FosterDetailsActivity activity);
}
