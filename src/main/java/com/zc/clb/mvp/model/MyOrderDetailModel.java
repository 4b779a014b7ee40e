/*
 * Fetches the products of one order over the network and turns the reply into a list of
 * MallProduct. getProductList gets the UserService proxy from the repository manager, makes the
 * request, and maps each BaseResponse through a Base64 decode and a Gson parse that uses the
 * injected Gson. onDestroy clears the Gson and Application references, so the mapping must not run
 * after teardown.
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
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MyOrderDetailModel extends BaseModel implements MyOrderDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyOrderDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<MallProduct>> getProductList(String token, int orderid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getMyOrderProduct("orderdetaillist",token,orderid);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<MallProduct>>() {
            @Override
            public ArrayList<MallProduct> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Starts as an empty list, so a non-zero Result, an empty Data or the literal
                // "null" gives an empty list rather than null; for example, Result "0" with Data
                // "" returns a list of size 0.
                ArrayList<MallProduct> featureProductList=new ArrayList<>();
                //保证请求的数据既不为null，也不为空字符串"null"
                if(baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                    // Data arrives Base64-encoded, and only the decoded string is the JSON array
                    // handed to Gson.
                    String json = new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                    LogUtils.d("getMallProductList："+json);
                    featureProductList = mGson.fromJson(json, new TypeToken<ArrayList<MallProduct>>(){}.getType());
                }
                return featureProductList;
            }
        });
    }
}
