/*
 * Activity-scoped Dagger graph that builds on AppComponent and AddressListModule to populate
 * AddressListActivity's injected members.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.AddressListModule;
import com.zc.clb.mvp.ui.activity.AddressListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddressListModule.class)
public interface AddressListComponent {
    void inject(AddressListActivity activity);
}
