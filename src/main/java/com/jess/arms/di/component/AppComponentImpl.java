/*
 * Holds one instance of each application-wide object. Each is created when
 * BaseApplication.onCreate constructs the component, and every getter returns it unchanged. Only
 * the repository manager and the error handler read the merged configuration; the others are built
 * without it.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** The hand-written AppComponent: builds each object once, from the merged configuration. */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final AppManager mAppManager = new AppManager();
    /**
     * The same Gson instance is passed to the repository manager, so both share one object.
     */
    private final Gson mGson = new Gson();
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    /**
     * A plain HashMap, not synchronized: callers on several threads must coordinate their own
     * access.
     */
    private final Map<String, Object> mExtras = new HashMap<>();

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mRepositoryManager = new RepositoryManager(config, mGson);
        // If the configuration has no listener, a do-nothing one is supplied, so the handler
        // always gets a non-null listener.
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Map<String, Object> extras() {
        return mExtras;
    }
}
