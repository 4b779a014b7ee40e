package com.zc.clb.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.api.ReceiveData;

/**
 * 应用级工具: 把网络层的结果以本地广播交给正在显示的界面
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

    private static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
