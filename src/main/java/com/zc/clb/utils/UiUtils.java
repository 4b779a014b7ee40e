package com.zc.clb.utils;

import android.app.Activity;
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
