package com.zc.clb.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.jess.arms.base.BaseApplication;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.api.ReceiveData;

/**
 * 应用级工具: 把网络层的结果以本地广播交给正在显示的界面, 以及版本、屏幕、安装信息
 */
public class AppUtils {

    /**
     * token 过期, 界面收到后回到登录
     */
    public static void tokenOverdueBroadcast(Context context) {
        send(context, new Intent(Constants.ACTION_TOKEN_OVERDUE));
    }

    /**
     * 服务器的提示消息, 放在 "response"
     */
    public static void showMessageToUser(Context context, ReceiveData.BaseResponse response) {
        send(context, new Intent(Constants.ACTION_SHOW_MESSAGE_TO_USER).putExtra("response", response));
    }

    /**
     * 接口描述, 放在 "desc"
     */
    public static void showDescToUser(Context context, String desc) {
        send(context, new Intent(Constants.ACTION_SHOW_DESC_TO_USER).putExtra("desc", desc));
    }

    /**
     * 网络不通, 界面收到后提示去设置网络
     */
    public static void showNetToUser(Context context, String message) {
        send(context, new Intent(Constants.ACTION_SHOW_NET_TO_USER).putExtra("message", message));
    }

    /**
     * 退出当前登录的主界面: TabMainActivity 收到后注销统计账号并关闭自己.
     * The receivers are taken when the broadcast is sent, so a main screen the caller starts right
     * after this is not closed by it.
     */
    public static void exit(Context context) {
        send(context, new Intent(Constants.ACTION_SHOW_EXIT_TO_USER));
    }

    private static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * dp 转 px, 四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWidthPx() {
        return BaseApplication.GetAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 本应用的版本号 (versionCode); 读不到时为 0
     */
    public static int getVerCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 本应用的版本名 (versionName); 读不到时为 ""
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("读取版本信息失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * 清单 application 节点下 meta-data 的值, 例如渠道 "UMENG_CHANNEL"; 没有时为 null
     */
    public static String getMetaValue(Context context, String metaKey) {
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null && metaData.get(metaKey) != null) {
                // A purely numeric value is stored by aapt as a number, so read it as an Object.
                return String.valueOf(metaData.get(metaKey));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("读取 meta-data 失败: " + e.getMessage());
        }
        return null;
    }

    /**
     * 某个包名的应用是否已安装, 例如支付宝 "com.eg.android.AlipayGphone"
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
