/*
 * Tracks the foreground activity for AppManager with three callbacks and ignores the other four. A
 * resume sets it; a pause or destroy clears it only if that same activity is still current.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Feeds the {@link AppManager}'s current activity from the Application's activity callbacks. */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager mAppManager;

    public ActivityLifecycle(AppManager appManager) {
        this.mAppManager = appManager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAppManager.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Because pausing clears it, no activity is current between one activity's pause and the
        // next one's resume.
        mAppManager.clearCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mAppManager.clearCurrentActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
