/*
 * Hands Dagger the tab main view by reading it from TabMainModule and rejecting null. create
 * stores the module, and each get asks that module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TabMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabMainModule_ProvideTabMainViewFactory implements Factory<TabMainContract.View> {
    private final TabMainModule module;

    public TabMainModule_ProvideTabMainViewFactory(TabMainModule module) {
        this.module = module;
    }

    @Override
    public TabMainContract.View get() {
        // A null view, such as one given to the TabMainModule constructor, throws
        // NullPointerException here with this message.
        return Preconditions.checkNotNull(
                module.provideTabMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TabMainContract.View> create(TabMainModule module) {
        return new TabMainModule_ProvideTabMainViewFactory(module);
    }

    /** Proxies {@link TabMainModule#provideTabMainView()}. */
    public static TabMainContract.View proxyProvideTabMainView(TabMainModule instance) {
        // Returns the module's view as is, null included, because this path has no check.
        return instance.provideTabMainView();
    }
}
