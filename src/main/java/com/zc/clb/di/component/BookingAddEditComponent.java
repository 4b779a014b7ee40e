/*
 * Dagger component with activity lifetime that injects BookingAddEditActivity using bindings from
 * AppComponent and BookingAddEditModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.BookingAddEditModule;
import com.zc.clb.mvp.ui.activity.BookingAddEditActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BookingAddEditModule.class)
public interface BookingAddEditComponent {
    void inject(BookingAddEditActivity activity);
}
