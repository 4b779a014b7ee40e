/*
 * Makes charge-account requests through Retrofit's UserService and turns the raw
 * ReceiveData.BaseResponse into entities or success flags. Each method obtains the service from
 * the repository manager, makes one call with a fixed act string as its first argument, and maps
 * the response in RxJava. The list and package readers share one rule: only a Result of "0" whose
 * Data is non-empty and not the text "null" is Base64-decoded and parsed with the shared Gson, and
 * anything else yields an empty object. The delete, add and edit calls reduce the response to
 * whether Result equals "0".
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
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ChargeAccountModel extends BaseModel implements ChargeAccountContract.Model {
    /**
     * Shared Gson used by every decoding map function and cleared in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChargeAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The map functions read mGson only when a response arrives, so decoding depends on this not
     * having run before the request completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * Requests one page of book entries filtered by key, the time1–time2 range, projectid and
     * types, with act "lists". The paging values p and rollPage are forwarded unchanged.
     */
    @Override
    public Observable<BooksPackage> getBooksList(String token, String key,String time1,String time2 , String projectid, String types, int p, int rollPage) {
        // The Retrofit call is lazy, so nothing is sent until the returned Observable is
        // subscribed.
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getBookList("lists",token, key, time1, time2, projectid, types, p, rollPage);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, BooksPackage>() {
            @Override
            public BooksPackage apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                BooksPackage bp;
                // Example: Result "0" with Data "null" or "" takes the else branch and yields an
                // empty BooksPackage, and so does any Result other than "0". Network errors never
                // reach this function and arrive downstream as onError.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Data arrives Base64-encoded. A malformed string makes decode throw, and map
                    // reports that downstream as onError.
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBooksList：" + jsonStr);
                    // The anonymous TypeToken subclass captures the full target type for Gson.
                    bp = mGson.fromJson(jsonStr, new TypeToken<BooksPackage>() {
                    }.getType());
                } else {
                    bp = new BooksPackage();
                }
                return bp;
            }
        });
    }

    /**
     * Uses the same decode rule as getBooksList, but the payload is a JSON array parsed into
     * ArrayList<Project>. The failure cases give an empty list rather than null, so callers can
     * iterate it without a null check.
     */
    @Override
    public Observable<ArrayList<Project>> getProjectList(String token, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getProjectList("projectlist",token, p, rollPage);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, ArrayList<Project>>() {
            @Override
            public ArrayList<Project> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Project> bp;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProjectList：" + jsonStr);
                    bp = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Project>>() {
                    }.getType());
                } else {
                    bp = new ArrayList<>();
                }
                return bp;
            }
        });
    }

    /**
     * Fetches project analysis for the time1–time2 range through getBookAnalyse with act
     * "analyse", and decodes it exactly like getProjectList.
     */
    @Override
    public Observable<ArrayList<Project>> getProjectAnalyseList(String token,String time1,String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getBookAnalyse("analyse",token,time1,time2, p, rollPage);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, ArrayList<Project>>() {
            @Override
            public ArrayList<Project> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Project> bp;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProjectAnalyseList：" + jsonStr);
                    bp = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Project>>() {
                    }.getType());
                } else {
                    bp = new ArrayList<>();
                }
                return bp;
            }
        });
    }

    /**
     * Returns only a success flag: true exactly when Result is "0". Data is never read, so any
     * payload the server sends back is dropped.
     */
    @Override
    public Observable<Boolean> deleteBooks(String token, int id) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).deleteBooks("del",token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * Maps Result to a Boolean the same way as deleteBooks, using act "projectdel" for the project
     * with this id.
     */
    @Override
    public Observable<Boolean> deleteProject(String token, int id) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).deleteProject("projectdel",token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * Sends the new projectname with act "projectadd". False covers any non-"0" Result, so the
     * server's reason is not passed on.
     */
    @Override
    public Observable<Boolean> addProject(String token, String projectname) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).addProject("projectadd",token, projectname);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * Sends the id and new projectname with act "projectedit", and maps the result the same way as
     * addProject.
     */
    @Override
    public Observable<Boolean> editProject(String token, int id,String projectname) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).editProject("projectedit",token, id,projectname);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

}
