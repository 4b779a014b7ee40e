/*
 * Sends card creation, top-up and card-number requests to the server through the UserService
 * Retrofit proxy, and maps each BaseResponse to a Boolean or a String. Both creation methods send
 * the "add" action to addCard, but with different trailing arguments: one carries a gift money
 * amount, the other a count and a gift count. CardTopUp sends "cardTopup", and GetCardNumber sends
 * "createCardNum", whose Base64 Data is decoded into the number text. In every Boolean mapping,
 * success means Result equals "0".
 */
package com.zc.clb.mvp.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
* MVP 将model层用来访问数据源或者抽象成实体类，
* 在 dagger 注入时 Model 构造方法必须使用 @Inject 注解，这样 dagger 才知道从哪里获取 model 的对象
*/
@ActivityScope
public class AddCardModel extends BaseModel implements AddCardContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddCardModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    /**
     * Amount-based card: price and giftMoney go as floats after deadline, followed by allowPet; a
     * Result other than "0" gives false, not an error.
     */
    @Override
    public Observable<Boolean> ZHCardAdd(String token, int customerId, int userId, String cardCode, int benefit, int type, int price_id
                ,String auth_code ,String deadline ,float price ,float giftMoney, String allowPet){
            Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                        .addCard("add", token,customerId,userId,cardCode,benefit,type,price_id,auth_code,deadline,price,giftMoney,allowPet);
            return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Comparing against the literal "0" means a null Result throws inside map and
                // reaches the subscriber as onError, not as false.
                return baseResponse.Result.equals("0") ? true:false;
            }
        });
    }

    /**
     * Count-based version of the same "add" request: num and giftNum as ints take the place of
     * giftMoney, so a different addCard overload is called.
     */
    @Override
    public Observable<Boolean> CICardAdd(String token, int customerId, int userId, String cardCode, int benefit, int type, int price_id, String auth_code, String deadline, float price, int num, int giftNum, String allowPet) {
            Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .addCard("add", token,customerId,userId,cardCode,benefit,type,price_id,auth_code,deadline,price,num,giftNum,allowPet);
            return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
                @Override
                public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                    return baseResponse.Result.equals("0") ? true:false;
                }
            });
    }
    /**
     * Top-up sends option_id, where the creation calls send price_id, and carries both the money
     * fields (price, giftMoney, price1) and the count fields (num, giftNum) in one request.
     */
    @Override
    public Observable<Boolean> CardTopUp(String token, int customerId, int userId, int benefit, int type, int option_id, String auth_code, float price, float giftMoney, float price1, int num, int giftNum) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .CardTopUp("cardTopup", token,customerId,userId,benefit,option_id,auth_code,price,giftMoney,price1,num,giftNum);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true:false;
            }
        });
    }
    @Override
    public Observable<String> GetCardNumber(String token) {
            Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                        .getCardNumber("createCardNum", token);
            return responseObservable.map(new Function<ReceiveData.BaseResponse, String>() {
                  @Override
                  public String apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        String code;
                        // A failed Result, empty Data or the text "null" yields an empty string
                        // rather than null, so callers check for "" to detect that no number was
                        // issued.
                        if (baseResponse.Result.equals("0")&& !TextUtils.isEmpty(baseResponse.Data)&& !baseResponse.Data.equals("null")) {
                              // Data is the Base64-encoded number itself rather than JSON, so the
                              // decoded text is returned unchanged.
                              code = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                              LogUtils.d(code);
                        }else { code = "";}
                    return code;
                }
            });
    }
}
