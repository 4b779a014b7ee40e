/*
 * Starts the framework in two phases. attachBaseContext loads the manifest's modules and lets each
 * one register lifecycle hooks. onCreate then merges the modules' options into one configuration,
 * builds the component from it and starts tracking activities. Both phases and onTerminate walk
 * the same two lists, so hooks always run in module order and then in the order each module added
 * them.
 */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The application class. It reads the {@link ConfigModule}s named in the manifest, builds the
 * {@link AppComponent} from their options and forwards its own life to their {@link AppLifecycles}.
 */
public class BaseApplication extends Application implements App {
    private static BaseApplication sInstance;

    private List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    /** The running application; set in attachBaseContext, before any activity exists. */
    public static BaseApplication GetAppContext() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        // Modules must be known here, before onCreate, because their hooks also receive
        // attachBaseContext. A manifest that cannot be read throws, and start-up stops.
        mModules = new ManifestParser(base).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mLifecycles);
        }
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            // Every module writes into the same builder, so a later module's setting replaces an
            // earlier one's for the same option.
            module.applyOptions(this, builder);
        }
        // The component exists only from this point on. getAppComponent throws if it is called
        // earlier, for example from a hook's attachBaseContext.
        mAppComponent = new AppComponentImpl(this, builder.build());
        registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppComponent.appManager()));
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in BaseApplication.onCreate()");
        }
        return mAppComponent;
    }
}
