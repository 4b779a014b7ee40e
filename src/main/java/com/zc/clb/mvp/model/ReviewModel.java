/*
 * Handles the verification step: uploading images, looking up provinces and cities, and submitting
 * the verification form. uploadFile builds its own UploadService through RetrofitUtil and returns
 * an RxJava 1 rx.Observable of the raw body. The other methods use the injected repository manager
 * and RxJava 2 io.reactivex.Observable. The lookups decode Base64 JSON into City lists, and the
 * submit call reports success from Result alone.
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
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.City;
import com.zc.clb.uploadfile.RetrofitUtil;
import com.zc.clb.uploadfile.UploadService;
import com.zc.clb.utils.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Same ActivityScope as the other models. ReviewModel_Factory itself still creates a new instance
 * on each get().
 */
@ActivityScope
public class ReviewModel extends BaseModel implements ReviewContract.Model {

    /**
     * Only cleared in onDestroy. No method here reads it.
     */
    private Application mApplication;
    private Gson mGson;

    /**
     * Built by ReviewModel_Factory from the same three dependencies as the other models in this
     * package.
     */
    @Inject
    public ReviewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Skips mRepositoryManager and creates the upload service through RetrofitUtil on every call.
     * A text part "picUpload", typed multipart/form-data, goes along with the caller's part map.
     * The ResponseBody is returned unparsed.
     */
    @Override
    public Observable<ResponseBody> uploadFile(Map<String, RequestBody> requestBodyMap) {
        UploadService uploadFileService = RetrofitUtil.createService(UploadService.class);
        RequestBody requestMethod = RequestBody.create(MediaType.parse("multipart/form-data"), "picUpload");
        return uploadFileService.uploadFileInfo(requestMethod, requestBodyMap);
    }

    /**
     * The reply is accepted only when Result is "0" and Data is non-empty and not the text "null".
     * Anything else gives an empty City list, so a failure looks the same as having no provinces.
     */
    @Override
    public io.reactivex.Observable<ArrayList<City>> getProvinceList(String user_token) {
        io.reactivex.Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getProvinceList("provinceLists", user_token);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<City>>() {
            @Override
            public ArrayList<City> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<City> cities;
                // The same acceptance rule as the other list calls. A Base64 or JSON error throws
                // inside map and becomes an error event.
                if (baseResponse.Result.equals("0") && (!TextUtils.isEmpty(baseResponse.Data)) && !baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProvinceList：" + result);
                    cities = mGson.fromJson(result, new TypeToken<ArrayList<City>>() {
                    }.getType());
                } else {
                    cities = new ArrayList<>();
                }
                return cities;
            }
        });
    }

    /**
     * id is forwarded as a string, and nothing here checks it. The reply goes through the same
     * decode and parse path as the province list.
     */
    @Override
    public io.reactivex.Observable<ArrayList<City>> getCityList(String user_token,String id) {
        io.reactivex.Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getCityList("get_city_lists", user_token , id);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<City>>() {
            @Override
            public ArrayList<City> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<City> cities;
                if (baseResponse.Result.equals("0") && (!TextUtils.isEmpty(baseResponse.Data)) && !baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCityList：" + result);
                    cities = mGson.fromJson(result, new TypeToken<ArrayList<City>>() {
                    }.getType());
                } else {
                    cities = new ArrayList<>();
                }
                return cities;
            }
        });
    }

    /**
     * Unlike the other calls, no user token is passed. The nine form values go straight to
     * addVerify after the "audit" action, in this method's parameter order.
     */
    @Override
    public io.reactivex.Observable<Boolean> submitVerify(String businesstype, String licensepic, String idcards, String idcardo, String idcardi, String managername, String idnumber, String city_id, String address) {
        io.reactivex.Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .addVerify("audit", businesstype, licensepic, idcards, idcardo, idcardi, managername, idnumber, city_id, address);
        return observable.map(new Function<ReceiveData.BaseResponse,Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Only Result matters: "0" gives true, and any other value gives false, even if
                // Data carries details.
                if (baseResponse.Result.equals("0")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Clears the references after BaseModel cleanup. The City mappings read mGson when a reply
     * arrives, so they must finish before this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
