package com.zc.clb.utils;

import android.widget.Toast;

import com.jess.arms.base.BaseApplication;

/**
 * 界面提示
 */
public class UiUtils {
    /**
     * One shared toast, so a new text replaces the one showing instead of queueing behind it.
     */
    public static Toast mToast;

    public static void snackbarText(String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseApplication.GetAppContext(), text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
