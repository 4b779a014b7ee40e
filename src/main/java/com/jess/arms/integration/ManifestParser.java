/*
 * Turns the manifest's application meta-data into ConfigModule instances, in the order the
 * meta-data key set yields them. Any listed entry that cannot be loaded makes the whole call fail.
 * BaseApplication calls parse once, during attachBaseContext, and keeps the list.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the ConfigModules the manifest names: every application meta-data whose value is
 * "ConfigModule" has a class name as its key, and that class is instantiated.
 */
public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context mContext;

    public ManifestParser(Context context) {
        this.mContext = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        ApplicationInfo appInfo;
        try {
            appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // The app is reading its own package here. A failure cannot be recovered from, so it
            // is rethrown as an unchecked exception.
            throw new RuntimeException("Unable to read the manifest of " + mContext.getPackageName(), e);
        }
        if (appInfo.metaData == null) {
            return modules;
        }
        for (String key : appInfo.metaData.keySet()) {
            // equals against the stored value means only a string exactly equal to "ConfigModule"
            // matches. Entries with other values, or with non-string values, are skipped.
            if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                modules.add(newModule(key));
            }
        }
        return modules;
    }

    private static ConfigModule newModule(String className) {
        Object module;
        try {
            // This needs an accessible no-argument constructor. newInstance also passes on any
            // exception the constructor throws.
            module = Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to create ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException(className + " does not implement ConfigModule");
        }
        return (ConfigModule) module;
    }
}
