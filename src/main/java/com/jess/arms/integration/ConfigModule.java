package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * The app's configuration of the framework. An implementation needs a public no-argument
 * constructor and is named in the manifest's application element as
 * {@code <meta-data android:name="the.class.Name" android:value="ConfigModule"/>}.
 */
public interface ConfigModule {
    /** Sets the framework's options; called in Application.onCreate, before the AppComponent is built. */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Adds hooks into the Application's life; called in Application.attachBaseContext. */
    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);
}
