/*
 * Application lifecycle hooks; only onCreate does work. Outside LeakCanary's analyzer process, it
 * stores RefWatcher.DISABLED in the app component's extras under the RefWatcher class name. It
 * also installs a handle listener on the app manager.
 */
package com.zc.clb.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        if (!LeakCanary.isInAnalyzerProcess(application)) {//防止项目被分析内存时再次被初始化
            // The key is RefWatcher's class name, so a lookup in extras by that name receives the
            // disabled watcher.
            ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
            ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
                int what = message.what;
            });
        }


    }

    @Override
    public void onTerminate(Application application) {

    }
}
