/*
 * Turns each outbound-storage request into a call on the shared UserService and converts each
 * reply into either a list of entities or a success flag. Every method passes a fixed action
 * string as the first argument of the service call, then maps the ReceiveData.BaseResponse the
 * service emits. The list methods Base64-decode the Data field and parse it with the injected Gson
 * into an ArrayList. The delete and clear methods look only at Result. The mapping functions read
 * mGson when a reply arrives, and onDestroy sets mGson to null, so onDestroy must come after every
 * returned Observable has finished.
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
import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Scoped to the activity's component, so that component hands the same instance to everything that
 * asks for it while it lives.
 */
@ActivityScope
public class OutStorageModel extends BaseModel implements OutStorageContract.Model {
    /**
     * Parses decoded reply bodies in every list method; onDestroy clears it, after which any
     * pending list mapping would fail.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger reaches this through OutStorageModel_Factory; the repository manager goes to
     * BaseModel, and the service lookups below read it back as mRepositoryManager.
     */
    @Inject
    public OutStorageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Fetches one page of products, filtered by supplier, the two category ids, a search key and a
     * barcode; p and rollPage are passed through unchanged for paging.
     */
    @Override
    public Observable<ArrayList<Product>> decreaseAddLists(String token, String supplierid, String bcatid, String scatid, String key, String barcode, int p, int rollPage) {
        // The service method takes the category ids before the supplier id, so the arguments are
        // reordered here; keeping this method's own order would send supplierid in the bcatid
        // slot.
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .decreaseAddLists("decrease_add_lists", token, bcatid, scatid, supplierid, key, barcode, p, rollPage);
        // The function runs once for each reply the service Observable emits; an exception thrown
        // inside it, for example from invalid Base64 or malformed JSON, reaches subscribers as
        // onError instead of a list.
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                // Parsing happens only when Result is "0" and Data is neither empty nor the
                // literal text null. Result "0" with Data "null" and Result "1" with any Data both
                // yield an empty list, so the caller cannot tell an empty page from a rejected
                // request.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // The decoded bytes become text in the platform charset, which is UTF-8 on
                    // Android.
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("decreaseAddLists：" + deData);
                    // The anonymous TypeToken subclass keeps the generic ArrayList<Product> type
                    // at runtime, so Gson builds Product elements rather than untyped maps.
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    // fromJson with a Type is unchecked, so the TypeToken must name the same
                    // element type as datas; a mismatch still compiles and only fails with
                    // ClassCastException when elements are read.
                    datas = mGson.fromJson(deData, collectionType);
                } else {
                    // This branch returns an empty list rather than null, so subscribers can
                    // iterate the result without a null check.
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Loads product types for pid, using the same test, decode and parse path as decreaseAddLists,
     * with ProductType as the element type.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token, int pid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getProductTree("tree", token, pid);
        Observable<ArrayList<ProductType>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType> datas;
                // Any Result other than "0", or an empty or "null" Data, gives an empty type list.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + deData);
                    Type collectionType = new TypeToken<ArrayList<ProductType>>() {
                    }.getType();
                    datas = mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<ProductType>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Pages through suppliers that match key; on success, the decoded Data is parsed as a JSON
     * array of Supplier.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSupplierList("lists", token, key, p, rollPage);
        Observable<ArrayList<Supplier>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplierList：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Supplier>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Supplier>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Reads the current outbound temp list; only the token is sent, with no paging or filter
     * arguments.
     */
    @Override
    public Observable<ArrayList<Product>> outBoundTempList(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .outBoundTempList("outBoundTempList",token);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("outBoundTempList：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Sends id under the do_outboundtemp action and returns the parsed Data list; an empty or
     * failed reply gives an empty list.
     */
    @Override
    public Observable<ArrayList<Product>> doOutBoundTemp(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .doOutBoundTemp("do_outboundtemp",token,id);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("doOutBoundTemp：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Same request shape and parsing as doOutBoundTemp, but with the inc_outboundtemp action.
     */
    @Override
    public Observable<ArrayList<Product>> incOutBoundTemp(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .incOutBoundTemp("inc_outboundtemp",token,id);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("incOutBoundTemp：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Same request shape and parsing as doOutBoundTemp, but with the dec_outboundtemp action.
     */
    @Override
    public Observable<ArrayList<Product>> decOutBoundTemp(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .decOutBoundTemp("dec_outboundtemp",token,id);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("decOutBoundTemp：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Reports success only. The flag is true when Result is "0" and Data is ignored, so a caller
     * that needs the list afterwards has to request it again, for example through
     * outBoundTempList.
     */
    @Override
    public Observable<Boolean> delOutBoundTemp(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .delOutBoundTemp("del_outboundtemp",token,id);
        Observable<Boolean> tObservable = observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Boolean datas;
                if (baseResponse.Result.equals("0")) {
                    datas = true;
                } else {
                    datas = false;
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Sends type and note under confirm_outbound; on success, any Data is parsed as products, and
     * otherwise an empty list comes back.
     */
    @Override
    public Observable<ArrayList<Product>> confirmJoin(String token, String type, String note) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .confirmJoin("confirm_outbound",token,type,note);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("confirmJoin：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Same Result-only test as delOutBoundTemp, but only the token is sent: true exactly when
     * Result is "0".
     */
    @Override
    public Observable<Boolean> clearOutBoundTemp(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .clearOutBoundTemp("clear_outboundtemp",token);
        Observable<Boolean> tObservable = observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Boolean datas;
                if (baseResponse.Result.equals("0")) {
                    datas = true;
                } else {
                    datas = false;
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Sends id and number under update_outboundtemp. Number is not range-checked here, so zero or
     * negative values reach the service unchanged.
     */
    @Override
    public Observable<ArrayList<Product>> changeNumber(String token, int id, int number) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeNumber("update_outboundtemp",token,id,number);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("changeNumber：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas =mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Runs BaseModel's cleanup first and then drops both references; a list reply mapped after
     * this would throw on the null mGson and reach subscribers as onError.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
