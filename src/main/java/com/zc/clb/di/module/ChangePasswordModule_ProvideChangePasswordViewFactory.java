/*
 * Returns the ChangePasswordContract.View that ChangePasswordModule stored at construction. get()
 * turns a null view into a NullPointerException, while the static proxy does not check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideChangePasswordViewFactory
        implements Factory<ChangePasswordContract.View> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideChangePasswordViewFactory(
            ChangePasswordModule module) {
        this.module = module;
    }

    /**
     * The module only returns its view field, so this throws exactly when the module was
     * constructed with a null view. The check runs again on every call.
     */
    @Override
    public ChangePasswordContract.View get() {
        return Preconditions.checkNotNull(
                module.provideChangePasswordView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePasswordContract.View> create(
            ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideChangePasswordViewFactory(module);
    }

    public static ChangePasswordContract.View proxyProvideChangePasswordView(
            ChangePasswordModule instance) {
        return instance.provideChangePasswordView();
    }
}
