/*
 * Static helper that finds the application's AppComponent starting from any Context.
 */
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The AppComponent of the application that {@code context} belongs to. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Going through the application context lets an Activity or Service context work too; the
        // application must be an App, or the lookup throws.
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The Application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }
}
