/*
 * Base subscriber for raw server replies that routes each reply by its Result and Data fields. On
 * success, onNext decodes the Base64 payload and hands the JSON text to the subclass's data
 * method. Otherwise it passes the server Message to doMessage. Errors are handled by the
 * ErrorHandleSubscriber parent through the RxErrorHandler given at construction.
 */
package com.zc.clb.mvp.model;

import android.text.TextUtils;
import android.util.Base64;

import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.utils.LogUtils;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class BaseErrorHandleSubscriber extends ErrorHandleSubscriber<ReceiveData.BaseResponse> {
   public BaseErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
      super(rxErrorHandler);
   }

   @Override
   public void onNext(@NonNull ReceiveData.BaseResponse baseResponse) {
      // data runs only when Result is "0" and Data is neither empty nor the text "null". A success
      // reply with empty Data therefore goes to doMessage, just like a failure.
      if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
         String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
         LogUtils.d("onNext："+json);
         data(json);
      } else {
         doMessage(baseResponse.Message);
      }
      // This check runs after the branch above in every case, so doDesc follows either data or
      // doMessage.
      if (!TextUtils.isEmpty(baseResponse.Desc)) {
         doDesc(baseResponse.Desc);
      }
   }

   /**
    * The default only logs, and subclasses may override it to react to the server message.
    */
   public void doMessage(String msg){
      LogUtils.d(msg);
   };

   public void doDesc(String msg){
      LogUtils.d(msg);
   };

   /**
    * Receives the decoded JSON text, and parsing it is up to the subclass.
    */
   public abstract void data(String json);
}
