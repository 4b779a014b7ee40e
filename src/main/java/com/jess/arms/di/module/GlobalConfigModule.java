package com.jess.arms.di.module;

import android.support.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The options a ConfigModule sets: the base URL of the Retrofit services, the hook every HTTP
 * request and response passes through, and the listener every Rx error reaches.
 */
public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mErrorListener = builder.errorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The base URL as configured, or null if no ConfigModule set one. */
    @Nullable
    public String getBaseUrl() {
        return mBaseUrl;
    }

    /** The configured handler, or null: requests and responses then pass unchanged. */
    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mHandler;
    }

    /** The configured listener, or one that ignores errors. */
    public ResponseErrorListener getResponseErrorListener() {
        if (mErrorListener == null) {
            return (context, t) -> {
            };
        }
        return mErrorListener;
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
