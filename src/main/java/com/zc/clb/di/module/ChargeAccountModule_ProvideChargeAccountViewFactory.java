/*
 * Returns the ChargeAccountContract.View stored in ChargeAccountModule. get() throws
 * NullPointerException on a null view, whereas the static proxy returns the module's answer
 * unchecked.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ChargeAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeAccountModule_ProvideChargeAccountViewFactory implements Factory<ChargeAccountContract.View> {
    private final ChargeAccountModule module;

    public ChargeAccountModule_ProvideChargeAccountViewFactory(
            ChargeAccountModule module) {
        this.module = module;
    }

    /**
     * The module returns its view field, so this fails exactly when the module was constructed
     * with a null view.
     */
    @Override
    public ChargeAccountContract.View get() {
        return Preconditions.checkNotNull(
                module.provideChargeAccountView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargeAccountContract.View> create(
            ChargeAccountModule module) {
        return new ChargeAccountModule_ProvideChargeAccountViewFactory(module);
    }

    public static ChargeAccountContract.View proxyProvideChargeAccountView(
            ChargeAccountModule instance) {
        return instance.provideChargeAccountView();
    }
}
