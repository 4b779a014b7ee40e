package com.jess.arms.integration;

import android.app.Activity;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Knows the activity in front (the last one resumed and not yet paused or destroyed; fed by
 * {@link ActivityLifecycle}) and keeps the app's {@link HandleListener}.
 */
public final class AppManager {
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(@Nullable Activity activity) {
        this.mCurrentActivity = activity;
    }

    /** Forgets {@code activity} if it is the current one. */
    public void clearCurrentActivity(@NonNull Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setHandleListener(HandleListener handleListener) {
        this.mHandleListener = handleListener;
    }

    public interface HandleListener {
        void handleMessage(@NonNull AppManager appManager, @NonNull Message message);
    }
}
