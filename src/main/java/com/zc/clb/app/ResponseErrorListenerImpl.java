/*
 * Turns any request failure into a Chinese message for the user. The throwable's type is checked
 * in order, and the first match picks the text; HTTP errors get a message chosen by status code.
 * On every error, a snackbar shows that text and a separate network prompt is shown.
 */
package com.zc.clb.app;

import android.content.Context;
import android.net.ParseException;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.UiUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 处理全局请求错误
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // The raw exception message is logged before being replaced with user-facing text.
        Timber.tag("Catch-Error").w(t.getMessage());
        // Kept when no branch matches the throwable type.
        String str = "未知错误";
        // The instanceof checks run top to bottom and the first hit wins, so reordering them can
        // change which text a subtype gets.
        if (t instanceof UnknownHostException) {
            str = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            str = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            str = convertStatusCode(httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            str =  "数据解析错误";
        }
        else if (t instanceof SocketException){
            str = "未连接上网络，请检测";
        }
        else if (t instanceof MalformedJsonException){
            str = "Gson解析异常";
        }
        UiUtils.snackbarText(str);
        // Shown on every error, whatever its type, in addition to the snackbar.
        AppUtils.showNetToUser(context,"网络不通畅，请检测");
    }

    /**
     * Maps 500, 404, 403 and 307 to fixed texts; for example, a 404 gives "请求地址不存在".
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other status code falls back to the HTTP reason phrase from the exception.
            msg = httpException.message();
        }
        return msg;
    }
}
