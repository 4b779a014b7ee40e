/*
 * Serves the shopping-cart screen. It reads addresses and cart contents, changes or removes cart
 * lines, and submits an order, all through the UserService Retrofit interface from the inherited
 * repository manager. The reads and the order submission share one mapping pattern: a Result of
 * "0" with non-empty Data other than "null" is Base64-decoded, logged and parsed by the injected
 * Gson. Anything else becomes an empty list or a default OrderResult. Deleting a line and changing
 * a quantity return the raw envelope for the caller to inspect.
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
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ShoppingCartModel extends BaseModel implements ShoppingCartContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ShoppingCartModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mGson means any of the parsing mappings below would fail if a response arrived
        // after teardown, so subscriptions should end first.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<Address>> getAddressList(String token, String isDefault) {
        // isDefault is forwarded unchanged with the "getlist" action, and the reply is always
        // parsed as a list of Address.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getDefaultAddress("getlist", token, isDefault);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<Address>>() {
            @Override
            public ArrayList<Address> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Address> list;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getAddressList：" + notBase64);
                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<Address>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<ArrayList<CartBean>> getCartConfirmList(String token, String agentid) {
        // Uses the "shopcartcnf" action with agentid. The reply is parsed into the same CartBean
        // list type as the full cart, and it logs under the getCartProductList tag.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCartConfirmList("shopcartcnf", token, agentid);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<CartBean>>() {
            @Override
            public ArrayList<CartBean> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<CartBean> list;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getCartProductList：" + notBase64);

                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<CartBean>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<ArrayList<CartBean>> getCartProductList(String token) {
        // Unlike the other calls, no action name is passed here; only the token goes to the
        // service method.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCartProductList(token);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<CartBean>>() {
            @Override
            public ArrayList<CartBean> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<CartBean> list;
                // For example, Result "0" with Data "null" skips decoding and yields an empty cart
                // list, the same as any failure code.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getCartProductList：" + notBase64);

                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<CartBean>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<ReceiveData.BaseResponse> deleteCartProduct(String token, int id, String delType, String
            delAgentShopID) {
        // id, delType and delAgentShopID are forwarded unchanged. The envelope is returned
        // unmapped, so the caller checks Result.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteCartProduct("delproduct", token, id, delType, delAgentShopID);
        return rxResult;
    }

    @Override
    public Observable<ReceiveData.BaseResponse> ChangeCartNumber(String token, int id, int num) {
        // Sends num as given for cart line id. No range check is made here, so a zero or negative
        // count reaches the server as it is.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .ChangeCartNumber("carthandle", token, id, num);
        return rxResult;
    }

    @Override
    public Observable<OrderResult> commitOrder(String token, String agentids, String agentsealsmanids, String
            couponid, String Addressid, String note, String overdraftagentids) {
        // agentids, agentsealsmanids and overdraftagentids are strings forwarded unchanged, so any
        // combining of several ids into one value is left to the caller.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .commitOrder("commitorder", token, agentids, agentsealsmanids, couponid, Addressid, note,
                        overdraftagentids);
        return rxResult.map(new Function<ReceiveData.BaseResponse, OrderResult>() {
            @Override
            public OrderResult apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                OrderResult result;
                // On failure a default-constructed OrderResult is emitted instead of an error.
                // Subscribers must inspect its fields to tell a failed commit from a successful
                // one.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("commitOrder：" + notBase64);

                    result = mGson.fromJson(notBase64, new TypeToken<OrderResult>() {
                    }.getType());
                } else {
                    result = new OrderResult();
                }
                return result;
            }
        });
    }
}
