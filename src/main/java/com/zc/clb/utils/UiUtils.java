package com.zc.clb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

/**
 * 界面提示
 */
public class UiUtils {
    /**
     * The main screen's back hint: TabMainActivity makes it once and shows it again as it is.
     */
    public static Toast mToast;
    /**
     * One shared toast for messages, so a new text replaces the one showing instead of queueing behind it.
     */
    private static Toast sMessage;

    public static void snackbarText(String text) {
        if (sMessage != null) {
            sMessage.cancel();
        }
        sMessage = Toast.makeText(BaseApplication.GetAppContext(), text, Toast.LENGTH_SHORT);
        sMessage.show();
    }

    /**
     * 错误提示: the message under the wrong-mark; a tap on it or outside closes it.
     */
    public static void alertShowError(Context context, String message) {
        DialogUtil.showCommonError(context, message).show();
    }

    /**
     * 成功提示: the message under the right-mark; a tap on it, outside it or Back closes it, and
     * then the listener (may be null) runs.
     */
    public static void alertShowSuccess(Context context, String message, DialogInterface.OnDismissListener listener) {
        alertShowSuccess(context, message, listener, true);
    }

    /**
     * cancelable false: neither Back nor a tap outside closes it, only a tap on the message, so
     * the user has to acknowledge it (a payment that went through) before the listener runs.
     */
    public static void alertShowSuccess(Context context, String message, DialogInterface.OnDismissListener listener, boolean cancelable) {
        Dialog dialog = DialogUtil.showCommonSuccess(context, message);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /**
     * 普通提示: the message alone.
     */
    public static void alertShowCommon(Context context, String message) {
        DialogUtil.showCommon(context, message, 0).show();
    }

    /**
     * 提示 with the picture rid above the message.
     */
    public static void alertShowBanZhuan(Context context, String message, int rid) {
        DialogUtil.showCommon(context, message, rid).show();
    }

    /**
     * 配置 RecyclerView: 布局管理器, 固定大小, 默认条目动画
     */
    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 从前台界面打开; 没有前台界面时从 Application 以新任务打开
     */
    public static void startActivity(Intent intent) {
        Activity current = getAppManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.GetAppContext().startActivity(intent);
        }
    }

    public static void startActivity(Class<?> activityClass) {
        startActivity(new Intent(BaseApplication.GetAppContext(), activityClass));
    }

    /**
     * 退出应用: 关闭前台界面及其任务里它下面的所有界面.
     * A screen started just before this call sits above the front one and stays open, so "log in
     * again" can start the login screen and then exit.
     */
    public static void exitApp() {
        Activity current = getAppManager().getCurrentActivity();
        if (current != null) {
            current.finishAffinity();
        }
    }

    private static AppManager getAppManager() {
        return ArmsUtils.obtainAppComponentFromContext(BaseApplication.GetAppContext()).appManager();
    }
}
