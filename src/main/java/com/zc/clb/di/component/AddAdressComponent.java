/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AddAdressModule and
 * injects them into AddAddressActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddAdressModule;
import com.zc.clb.mvp.ui.activity.AddAddressActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddAdressModule.class)
public interface AddAdressComponent {
    void inject(AddAddressActivity activity);
}
