/*
 * Activity-scoped Dagger component; AppComponent plus AddFosterModule supply the dependencies
 * injected into AddEditFosterActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddFosterModule;
import com.zc.clb.mvp.ui.activity.AddEditFosterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddFosterModule.class)
public interface AddFosterComponent {
    void inject(AddEditFosterActivity activity);
}
