package com.zc.clb.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.zc.clb.mvp.model.api.Api;

import java.util.List;

/**
 * 应用的全局配置, 由 AndroidManifest 的 meta-data (value 为 ConfigModule) 交给框架
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * System property that points the backend at another host, e.g. a server on this machine.
     * Unset, the app talks to {@link Api#APP_DOMAIN}.
     */
    public static final String DOMAIN_PROPERTY = "clb.domain";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(System.getProperty(DOMAIN_PROPERTY, Api.APP_DOMAIN))
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }
}
