/*
 * Hands Dagger the transfers screen's view by reading it from TransfersModule and rejecting null.
 * create stores the module once, and every later get asks that same module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TransfersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransfersModule_ProvideTransfersViewFactory implements Factory<TransfersContract.View> {
    private final TransfersModule module;

    public TransfersModule_ProvideTransfersViewFactory(TransfersModule module) {
        this.module = module;
    }

    @Override
    public TransfersContract.View get() {
        // A null view, such as one passed to the TransfersModule constructor, surfaces here as
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideTransfersView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransfersContract.View> create(TransfersModule module) {
        return new TransfersModule_ProvideTransfersViewFactory(module);
    }

    /** Proxies {@link TransfersModule#provideTransfersView()}. */
    public static TransfersContract.View proxyProvideTransfersView(TransfersModule instance) {
        // Returns whatever view the module holds, null included, since this path runs no check.
        return instance.provideTransfersView();
    }
}
