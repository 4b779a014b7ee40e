/*
 * Loads one order's details and changes its state through the network layer. Both methods get the
 * UserService proxy from the repository manager and map the BaseResponse. changeOrderState reduces
 * it to whether Result equals "0", while getOrderDetail Base64-decodes Data and parses it with the
 * injected Gson into a ProductOrder. onDestroy drops the Gson and Application, so the detail
 * mapping must run before teardown.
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
import com.zc.clb.mvp.contract.OrderDetailContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    @Override
    public Observable<Boolean> changeOrderState(String token, int id, int order_state) {
        Observable<ReceiveData.BaseResponse> observable=mRepositoryManager.obtainRetrofitService(UserService.class).changeOrderDetail("editState",token,id,order_state);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")){
                   return true;
                }else {
                    return false;
                }
            }
        });
    }

    @Override
    public Observable<ProductOrder> getOrderDetail(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getOrderDetail("getInfo",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, ProductOrder>() {
            @Override
            public ProductOrder apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // This default object is returned when Result is not "0", Data is empty, or Data
                // is the literal "null", so callers get a non-null ProductOrder even on failure.
                ProductOrder productOrder=new ProductOrder();
                //保证请求的数据既不为null，也不为空字符串"null"
                if(baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                    // Data is Base64 text, and only the decoded string is JSON.
                    String json = new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                    LogUtils.d("getOrderDetail："+json);
                    productOrder=mGson.fromJson(json, new TypeToken<ProductOrder>(){}.getType());
                }
                return productOrder;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
