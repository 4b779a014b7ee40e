package com.jess.arms.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** The app's hook into every HTTP call made through the framework's OkHttpClient. */
public interface GlobalHttpHandler {
    /**
     * Sees every response before Retrofit parses it. {@code httpResult} is the body as text (null
     * when it is not text); the returned response is the one passed on.
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Sees every request before it is sent; the returned request is the one sent. */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
