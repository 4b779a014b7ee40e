/*
 * Activity-scoped Dagger graph that uses AppComponent and AddCardModule to fill AddCardActivity's
 * injected fields.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddCardModule;
import com.zc.clb.mvp.ui.activity.AddCardActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddCardModule.class)
public interface AddCardComponent {
    void inject(AddCardActivity activity);
}
