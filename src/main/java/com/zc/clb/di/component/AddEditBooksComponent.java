/*
 * Dagger component with activity scope that draws on AppComponent and AddEditBooksModule to inject
 * AddEditBooksActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddEditBooksModule;
import com.zc.clb.mvp.ui.activity.AddEditBooksActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddEditBooksModule.class)
public interface AddEditBooksComponent {
    void inject(AddEditBooksActivity activity);
}
