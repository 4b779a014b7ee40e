package com.jess.arms.integration;

import android.support.annotation.NonNull;

/** Hands out the app's Retrofit services. */
public interface IRepositoryManager {
    /** The Retrofit implementation of {@code service}; one instance per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
