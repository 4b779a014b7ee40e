/*
 * Hooks into both sides of each HTTP call. Before a request is sent, a form body is rebuilt with a
 * seconds timestamp and an MD5Utils signature over every form field. After a response arrives, a
 * non-empty JSON body is parsed into ReceiveData.BaseResponse, and its Result code chooses between
 * a token-expiry broadcast, a user message or a log line. The response object is passed back
 * unchanged, so callers still read the original body. The only state is the Context given at
 * construction, which is used for broadcasts and prompts.
 */
package com.zc.clb.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.utils.MD5Utils;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 全局处理http响应结果的处理类,可以比客户端提前一步拿到服务器返回的结果,比如处理token超时
 */

public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    /**
     * Used by every AppUtils call for broadcasts and user-facing messages.
     */
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {

        // Parsing happens only when the body has text and a JSON content type; for anything else
        // the response passes through untouched.
        if (!TextUtils.isEmpty(httpResult)
                &&RequestInterceptor.isJson(response.body().contentType())){
            Gson gson = new Gson();
            ReceiveData.BaseResponse baseResponse = gson.fromJson(httpResult,
                    new TypeToken<ReceiveData.BaseResponse>(){}.getType());
            // Token expiry is checked first, so a token error never reaches the message or log
            // branches.
            if (TextUtils.equals(baseResponse.Result, Constants.ERROR_CODE_TOKEN)) {//token 过期的返回码为 60001
                AppUtils.tokenOverdueBroadcast(context);
            }else if (!TextUtils.isEmpty(baseResponse.Message) && baseResponse.Result.startsWith("8")){
                AppUtils.showMessageToUser(context, baseResponse);
            } else {
                LogUtils.e(baseResponse.Message);
            }

            // Desc is handled separately from the Result branches, so it is shown even after a
            // token-expiry broadcast.
            if (!TextUtils.isEmpty(baseResponse.Desc)){
                AppUtils.showDescToUser(context,baseResponse.Desc);
            }
        }

        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Integer division drops the milliseconds, so 12345678 ms becomes "12345".
        String timetamp = String.valueOf(System.currentTimeMillis()/1000L); //ms to s
        Request.Builder builder = chain.request().newBuilder();
        RequestBody body = chain.request().body();

        // Only form bodies are signed; other bodies and GET requests are rebuilt unchanged.
        if(body instanceof FormBody){
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oidFormBody = (FormBody) chain.request().body();
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < oidFormBody.size(); i++) {
                String key = oidFormBody.encodedName(i);
                String value = oidFormBody.encodedValue(i);
                map.put(key,value);
                // Fields are copied in their encoded form, and the same encoded strings feed the
                // signature map, so the server must sign the encoded values.
                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
            }

            map.put("timetamp", timetamp);
            newFormBody.add("timetamp", timetamp);
            // The sign is computed after timetamp is in the map, so the timestamp is covered by
            // the signature, while sign itself is not.
            String sign = MD5Utils.getSign(map);
            newFormBody.add("sign", sign);
            builder.method(chain.request().method(), newFormBody.build());
        }
        return builder.build();
    }
}
