/*
 * Network model for the cashier screen. Each public method gets the Retrofit UserService from the
 * repository manager and sends one request, with a fixed action name and the session token first.
 * It then maps the BaseResponse to a domain value. Most methods share one path: when Result is "0"
 * and Data is neither empty nor the text "null", Data is Base64-decoded, logged and parsed with
 * the injected Gson. Any other reply yields a new empty object, list or string instead of an
 * error. The clear, delete and cancel calls look only at Result.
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
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class CashierModel extends BaseModel implements CashierContract.Model {
    /**
     * Parser shared by every decoding step below; set by injection and cleared in onDestroy.
     */
    private Gson mGson;
    /**
     * Application supplied by injection; cleared together with mGson in onDestroy.
     */
    private Application mApplication;

    /**
     * Dagger calls this with the repository manager, Gson and Application; every request below
     * goes through the repository manager, reached as mRepositoryManager.
     */
    @Inject
    public CashierModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs BaseModel's teardown first, then drops this model's references to Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the chosen inventory id and paramsString under the confirm_chanceProduct action and
     * returns the resulting ConsumePackage; any non-"0" Result or missing payload gives an empty
     * ConsumePackage.
     */
    @Override
    public Observable<ConsumePackage> AddSelectProduct(String token, String invertoryid, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .AddSelectProduct("confirm_chanceProduct", token, invertoryid, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, ConsumePackage>() {
            @Override
            public ConsumePackage apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ConsumePackage info;
                // All three checks must pass before decoding; for example, Result "0" with Data ""
                // or Data "null" still takes the else branch, so the subscriber gets an empty
                // object rather than a parse error.
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    // A malformed Base64 string makes Base64.decode throw
                    // IllegalArgumentException, which RxJava delivers to the subscriber as
                    // onError; the bytes become text in the platform default charset.
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("AddSelectProduct："+strTemp);
                    // The TypeToken carries the target type into Gson; JSON that does not fit
                    // ConsumePackage throws, which also ends the stream with onError.
                    info= mGson.fromJson(strTemp,new TypeToken<ConsumePackage>(){}.getType());
                }else {
                    info =new ConsumePackage();
                }
                return info;
            }
        });
    }

    /**
     * Loads the current ConsumePackage from token and paramsString alone under the no_consumelist
     * action, with the same decode-or-empty rule as AddSelectProduct.
     */
    @Override
    public Observable<ConsumePackage> GetSelectProduct(String token, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetSelectProduct("no_consumelist", token, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, ConsumePackage>() {
            @Override
            public ConsumePackage apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ConsumePackage info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("GetSelectProduct："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<ConsumePackage>(){}.getType());
                }else {
                    info =new ConsumePackage();
                }
                return info;
            }
        });
    }

    /**
     * Looks up a product by scanned barcode through the GetBarcodeProduct endpoint with action
     * barcode_in, returning the decoded ConsumePackage or an empty one.
     */
    @Override
    public Observable<ConsumePackage> GetBarcodeIn(String token, String barCode, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetBarcodeProduct("barcode_in", token, barCode, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, ConsumePackage>() {
            @Override
            public ConsumePackage apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ConsumePackage info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("GetBarcodeIn："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<ConsumePackage>(){}.getType());
                }else {
                    info =new ConsumePackage();
                }
                return info;
            }
        });
    }

    /**
     * Returns true exactly when Result is "0"; Data is never read, so a reply with no payload
     * still counts as success.
     */
    @Override
    public Observable<Boolean> ClearSelectProduct(String token, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .ClearSelectProduct("remove_consume", token, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                Boolean info;
                if (response.Result.equals("0")){
                    info =true;
                }else {
                    info =false;
                }
                return info;
            }
        });
    }

    /**
     * Targets one consume line by its integer id and returns the updated CurrentConsume, or an
     * empty CurrentConsume when Result is not "0" or no usable payload came back.
     */
    @Override
    public Observable<CurrentConsume> IncreaseSelectProduct(String token, int consumeId) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .IncreaseSelectProduct("incConsume", token, consumeId);
        return observable.map(new Function<ReceiveData.BaseResponse, CurrentConsume>() {
            @Override
            public CurrentConsume apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                CurrentConsume info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("IncreaseSelectProduct："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<CurrentConsume>(){}.getType());
                }else {
                    info =new CurrentConsume();
                }
                return info;
            }
        });
    }

    /**
     * Same shape as IncreaseSelectProduct but with the decConsume action; a caller tells failure
     * from success only by the empty CurrentConsume.
     */
    @Override
    public Observable<CurrentConsume> ReduceSelectProduct(String token, int consumeId) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .ReduceSelectProduct("decConsume", token, consumeId);
        return observable.map(new Function<ReceiveData.BaseResponse, CurrentConsume>() {
            @Override
            public CurrentConsume apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                CurrentConsume info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("ReduceSelectProduct："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<CurrentConsume>(){}.getType());
                }else {
                    info =new CurrentConsume();
                }
                return info;
            }
        });
    }

    /**
     * Builds its answer locally instead of parsing Data, so the screen can treat a deletion like a
     * quantity change to zero.
     */
    @Override
    public Observable<CurrentConsume> DeleteSelectProduct(String token, int consumeId) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .DeleteSelectProduct("delconsume", token, consumeId);
        return observable.map(new Function<ReceiveData.BaseResponse, CurrentConsume>() {
            @Override
            public CurrentConsume apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                CurrentConsume info;
                if (response.Result.equals("0")){
                    info= new CurrentConsume();
                    // For example, consumeId 17 gives id "17" and numbers "0".
                    info.id=String.valueOf(consumeId);
                    info.numbers="0";
                }else {
                    // On failure, id and numbers keep whatever defaults the CurrentConsume
                    // constructor gives them.
                    info =new CurrentConsume();
                }
                return info;
            }
        });
    }

    /**
     * Counterpart of AddSelectProduct for a service id, sent under confirm_chanceService; returns
     * the decoded ConsumePackage or an empty one.
     */
    @Override
    public Observable<ConsumePackage> AddSelectService(String token, String serviceid, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .AddSelectService("confirm_chanceService", token, serviceid, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, ConsumePackage>() {
            @Override
            public ConsumePackage apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ConsumePackage info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("AddSelectService："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<ConsumePackage>(){}.getType());
                }else {
                    info =new ConsumePackage();
                }
                return info;
            }
        });
    }

    /**
     * Returns a bare string from the cancelledNum action rather than an object; an empty string
     * stands for a non-"0" Result or no payload.
     */
    @Override
    public Observable<String> GetCancelled(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetCancelled("cancelledNum", token);
        return observable.map(new Function<ReceiveData.BaseResponse, String>() {
            @Override
            public String apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                String info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("GetCancelled："+strTemp);
                    // Every double-quote character is removed, so a decoded JSON string literal
                    // such as "12" comes back as 12; quotes inside the value are stripped as well.
                    info= strTemp.replace("\"", "");
                }else {
                    info ="";
                }
                return info;
            }
        });
    }

    /**
     * Passes tmpID, the cancelled number and the remark through unchanged and reports only whether
     * Result was "0".
     */
    @Override
    public Observable<Boolean> DoCancelled(String token, String tmpID, String cancelled_number, String cancelled_remake) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .DoCancelled("do_cancelled", token, tmpID, cancelled_number, cancelled_remake);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                Boolean info;
                if (response.Result.equals("0")){
                    info =true;
                }else {
                    info =false;
                }
                return info;
            }
        });
    }

    /**
     * Fetches one member through the getCsMemberInfo action; returns the decoded UserInfo, or a
     * blank UserInfo when the reply carries no usable payload.
     */
    @Override
    public Observable<UserInfo> GetUser(String token, String paramsString) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetUser("getCsMemberInfo", token, paramsString);
        return observable.map(new Function<ReceiveData.BaseResponse, UserInfo>() {
            @Override
            public UserInfo apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                UserInfo info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("GetUser："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<UserInfo>(){}.getType());
                }else {
                    info =new UserInfo();
                }
                return info;
            }
        });
    }

    /**
     * Paged member lookup: p and rollPage go to the mapMember request as given, and the decoded
     * JSON array becomes an ArrayList of UserInfo; an unusable reply gives an empty list.
     */
    @Override
    public Observable<ArrayList<UserInfo>> GetUserList(String token, String paramsString, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetUserList("mapMember", token, paramsString,p,rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<UserInfo>>() {
            @Override
            public ArrayList<UserInfo> apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ArrayList<UserInfo> info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("GetUserList："+strTemp);
                    // The anonymous TypeToken keeps the UserInfo element type at runtime; with a
                    // raw ArrayList type, Gson would fill the list with generic maps instead of
                    // UserInfo objects.
                    info= mGson.fromJson(strTemp,new TypeToken< ArrayList<UserInfo>>(){}.getType());
                }else {
                    info =new ArrayList<UserInfo>();
                }
                return info;
            }
        });
    }

    /**
     * Fetches the staff list for the managerlist action, decoded into Cashier objects or returned
     * as an empty list; decoded payloads are logged under the text showCashierList.
     */
    @Override
    public Observable<ArrayList<Cashier>> getCashierList(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCashierList("managerlist", token);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Cashier>>() {
            @Override
            public ArrayList<Cashier> apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                ArrayList<Cashier> info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("showCashierList："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken< ArrayList<Cashier>>(){}.getType());
                }else {
                    info=new ArrayList<Cashier>();
                }
                return info;
            }
        });
    }

    /**
     * Sets consume line csumerId straight to number in one ChangeSelectNumber request, instead of
     * stepping through Increase or Reduce; returns the updated CurrentConsume or an empty one.
     */
    @Override
    public Observable<CurrentConsume> changeNumber(String token, int csumerId, int number) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .ChangeSelectNumber("changeNumbers", token, csumerId,number);
        return observable.map(new Function<ReceiveData.BaseResponse, CurrentConsume>() {
            @Override
            public CurrentConsume apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                CurrentConsume info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!response.Data.equals("null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("changeNumber："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<CurrentConsume>(){}.getType());
                }else {
                    info =new CurrentConsume();
                }
                return info;
            }
        });
    }
}
