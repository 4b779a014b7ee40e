/*
 * Dagger component limited to activity scope that injects AddMessageActivity from AppComponent and
 * AddMessageModule bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddMessageModule;
import com.zc.clb.mvp.ui.activity.AddMessageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddMessageModule.class)
public interface AddMessageComponent {
    void inject(AddMessageActivity activity);
}
