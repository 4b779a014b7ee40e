/*
 * Hands out Retrofit service implementations: obtainRetrofitService looks in a per-interface
 * cache, and on a miss builds the shared Retrofit through retrofit() and stores the new proxy. The
 * cache and the lazily built Retrofit are both guarded by the synchronized obtainRetrofitService,
 * which is the only caller of the private retrofit().
 */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit (on first use) over an OkHttpClient with the {@link RequestInterceptor},
 * Gson conversion and both RxJava 2 and RxJava 1 call adapters, and caches one service per
 * interface.
 */
public final class RepositoryManager implements IRepositoryManager {
    private final GlobalConfigModule mConfig;
    private final Gson mGson;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(GlobalConfigModule config, Gson gson) {
        this.mConfig = config;
        this.mGson = gson;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // A second request for the same interface returns the first proxy, so each service is
        // created once per manager.
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = retrofit().create(service);
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }

    private Retrofit retrofit() {
        // The config is read only on this first build, so base URL or http handler changes made
        // afterwards never take effect.
        if (mRetrofit == null) {
            String baseUrl = mConfig.getBaseUrl();
            if (baseUrl == null) {
                throw new IllegalStateException("No base URL: set GlobalConfigModule.Builder.baseurl() in a ConfigModule");
            }
            // Retrofit rejects a base URL whose path does not end in '/', so for example
            // "host/api" becomes "host/api/".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.getGlobalHttpHandler()))
                    .build();
            // Retrofit asks call adapter factories in the order they were added: RxJava 2 return
            // types are matched first, and RxJava 1 types fall through to the second factory.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
