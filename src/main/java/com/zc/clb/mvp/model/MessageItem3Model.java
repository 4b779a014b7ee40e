/*
 * Loads a paged product list and sends a no-stock reminder, both through UserService. The list
 * call reuses the getUserList endpoint with the "inventory" action. It parses Base64-encoded JSON
 * from Data when Result is "0" and Data is usable, and yields an empty list otherwise. The
 * reminder call reduces its reply to true only when Result is "0". The list mapping reads mGson,
 * so it must run before onDestroy clears it.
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
import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MessageItem3Model extends BaseModel implements MessageItem3Contract.Model {
    private Gson mGson;

    private Application mApplication;

    @Inject
    public MessageItem3Model(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson=gson;
        mApplication=application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the two references are dropped so the Gson and
        // Application can be released with the screen.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The product list shares its endpoint with the user and pet lists, so the same envelope
     * checks and decoding apply; only the action string and the element type differ.
     */
    @Override
    public Observable<ArrayList<Product>> getProductList(String token, int p, int rollPage) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserList("inventory",token,p,rollPage)
                .map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
                    @Override
                    public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<Product> userInfos;
                        // A reply with Result "0" but empty or "null" Data counts as "no products"
                        // and becomes an empty list.
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            String decodeStr= new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                            LogUtils.d("transfersAddLists："+decodeStr);
                            // The TypeToken subclass keeps Product as the element type so Gson
                            // builds Product objects.
                            userInfos=mGson.fromJson(decodeStr,new TypeToken<ArrayList<Product>>(){}.getType());
                        }else {
                            userInfos=new ArrayList<Product>();
                        }
                        return userInfos;
                    }
                });
    }

    /**
     * Sends the "noInventoryRemind" action for the given proid and reports success as a Boolean.
     */
    @Override
    public Observable<Boolean> noInventoryRemind(String token, int proid) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .noInventoryRemind("noInventoryRemind",token,proid)
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // Only the exact string "0" yields true; any other code, such as "1",
                        // yields false. A null Result throws inside the map and reaches the
                        // subscriber as an error.
                        return baseResponse.Result.equals("0") ? true : false;
                    }
                });
    }
}
