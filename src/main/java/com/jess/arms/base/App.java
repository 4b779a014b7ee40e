package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application: gives access to the application-wide objects. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
