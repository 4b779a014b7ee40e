package com.zc.clb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.base.BaseApplication;

/**
 * 本地键值存储: 所有值以文本存在同一个 SharedPreferences 文件里
 */
public class SharedPreferencesUtils {

    /**
     * The one preferences file of the app (shared_prefs/clb_data.xml).
     */
    private static final String FILE_NAME = "clb_data";

    private static SharedPreferences getPreferences() {
        return BaseApplication.GetAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存; null 存为 ""
     */
    public static void saveData(String key, String value) {
        getPreferences().edit().putString(key, value == null ? "" : value).apply();
    }

    /**
     * 读取; 没有存过时为 defValue
     */
    public static String getData(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }
}
