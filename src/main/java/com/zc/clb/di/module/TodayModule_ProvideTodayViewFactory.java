/*
 * Hands Dagger the today screen's view by reading it from TodayModule and rejecting null. create
 * stores the module, and each get asks that module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TodayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodayModule_ProvideTodayViewFactory implements Factory<TodayContract.View> {
    private final TodayModule module;

    public TodayModule_ProvideTodayViewFactory(TodayModule module) {
        this.module = module;
    }

    @Override
    public TodayContract.View get() {
        // A null view, such as one passed to the TodayModule constructor, throws
        // NullPointerException here with this message.
        return Preconditions.checkNotNull(module.provideTodayView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TodayContract.View> create(TodayModule module) {
        return new TodayModule_ProvideTodayViewFactory(module);
    }

    /** Proxies {@link TodayModule#provideTodayView()}. */
    public static TodayContract.View proxyProvideTodayView(TodayModule instance) {
        // Returns the module's view with no null check.
        return instance.provideTodayView();
    }
}
