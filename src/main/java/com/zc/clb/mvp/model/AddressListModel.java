/*
 * Fetches one page of addresses from the server and turns the reply into a list of Address
 * objects. getAddressList gets UserService from the repository manager and sends the fixed action
 * "getlist" with the token and paging values. It then maps the reply: the Base64 Data payload is
 * decoded to JSON text and parsed with the injected Gson. onDestroy clears Gson, so it should come
 * after any pending request's mapping has run.
 */
package com.zc.clb.mvp.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class AddressListModel extends BaseModel implements AddressListContract.Model {
   private Gson mGson;
   private Application mApplication;

   @Inject
   public AddressListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
      super(repositoryManager);
      this.mGson = gson;
      this.mApplication = application;
   }


   @Override
   public void onDestroy() {
      super.onDestroy();
      this.mGson = null;
      this.mApplication = null;
   }

   @Override
   public Observable<ArrayList<Address>> getAddressList(String token, int p, int rollPage) {
      Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getAddressList("getlist", token, p, rollPage);
      return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Address>>() {
         @Override
         public ArrayList<Address> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
            ArrayList<Address> list;
            // A failed Result, an empty Data, or the literal text "null" all skip parsing and fall
            // through to an empty list.
            if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
               // Data arrives Base64-encoded. The decoded bytes become a String in the platform's
               // default charset before Gson reads them.
               String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
               LogUtils.d("getAddressList："+json);
               // The TypeToken subclass keeps the element type Address. A raw ArrayList class
               // would leave Gson producing untyped maps.
               list = mGson.fromJson(json, new TypeToken<ArrayList<Address>>() {
               }.getType());
            } else {
               // A new empty list is returned rather than null, so callers can iterate the result
               // without a null check in these cases.
               list = new ArrayList<>();
            }
            return list;
         }
      });
   }
}
