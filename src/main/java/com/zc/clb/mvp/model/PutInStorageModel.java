/*
 * Sends each stock-in request to the server and turns each reply into a list or a flag for the
 * caller. Every method gets the UserService Retrofit interface from the inherited repository
 * manager, passes a fixed action string plus the caller's token and arguments, and maps the
 * BaseResponse that comes back. List methods accept a reply only when Result is "0" and Data holds
 * text. They Base64-decode that text, log it, and let the shared Gson parse it into the element
 * type. Boolean methods look only at Result. The Gson and Application references are dropped in
 * onDestroy, and the list mappings read mGson when a reply arrives.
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
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * ActivityScope lets a component that carries that scope reuse one instance. The factory below
 * builds a new one on every get().
 */
@ActivityScope
public class PutInStorageModel extends BaseModel implements PutInStorageContract.Model {

    /**
     * Nothing in this class reads it. It is only kept so onDestroy can clear it.
     */
    private Application mApplication;
    /**
     * Injected parser that every list-mapping function uses. Its configuration comes from the
     * dependency graph, not from this class.
     */
    private Gson mGson ;

    /**
     * The repository manager goes to BaseModel, and the methods below reach it as
     * mRepositoryManager to obtain UserService. The Gson and Application come from the same
     * injection graph through PutInStorageModel_Factory.
     */
    @Inject
    public PutInStorageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     *
     * 商品列表
     * */
    @Override
    public Observable<ArrayList<Product>> getProductList(String user_token, String supplierid, String bcatid, String scatid, String key, String barcode, int st, int pg) {
        // The arguments reach inventoryAddLists as bcatid, scatid, then supplierid, which differs
        // from this method's parameter order. If either signature changes, keep the two matched by
        // meaning, not by position. st and pg are forwarded unchanged with no range check.
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .inventoryAddLists("invertory_add_lists",user_token,bcatid,scatid,supplierid,key,barcode,st,pg);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                // Parsing happens only when Result is exactly "0" and Data is neither null, empty,
                // nor the literal text "null". Any other reply yields an empty list, so a failed
                // request and an empty result look the same to the caller.
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    // Data arrives Base64-encoded. It is decoded with DEFAULT flags and turned
                    // into a String with the platform default charset. If the Base64 is malformed,
                    // decode throws, and map emits that as an error instead of a value.
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersAddLists："+result);
                    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                    // builds Product objects rather than untyped maps. Malformed JSON makes
                    // fromJson throw, which also ends the stream with an error.
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    // A new mutable list is made on each failure, so callers may add to it without
                    // affecting other calls.
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Uses the same accept, decode and parse steps as getProductList, but the JSON becomes
     * ProductType items. type is forwarded as an int without validation.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String user_token, int type) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getProductTree("tree",user_token,type);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<ProductType>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Sends name together with the same st and pg pair style as the product list. Nothing here
     * filters or trims name, so an empty or null value reaches the service as given.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String user_token,String name ,int st, int pg) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getSupplierList("lists",user_token,name,st,pg);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplierList："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Supplier>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Takes only the token, so whatever list it returns depends on the user alone. A reply that
     * fails the Result/Data check gives an empty list.
     */
    @Override
    public Observable<ArrayList<Product>> jionTempList(String user_token) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .jionTempList("jionTempList",user_token);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersTempList："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Sends one id, and the reply goes through the usual Product-list mapping. A rejected call
     * therefore shows up as an empty list, not as an error.
     */
    @Override
    public Observable<ArrayList<Product>> doJoinTemp(String user_token, int id) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .doJoinTemp("do_jointemp",user_token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("doTransfersTemp："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Differs from doJoinTemp only in the action string. No quantity is sent, unlike updateNumber.
     */
    @Override
    public Observable<ArrayList<Product>> incJoinTemp(String user_token, int id) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .incJoinTemp("inc_jointemp",user_token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("incTransfersTemp："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Mirrors incJoinTemp with a different action string. The id is the only argument besides the
     * token.
     */
    @Override
    public Observable<ArrayList<Product>> decJoinTemp(String user_token, int id) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .decJoinTemp("dec_jointemp",user_token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("decTransfersTemp："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Data is ignored here. The result is true only when Result equals "0", and false for every
     * other value.
     */
    @Override
    public Observable<Boolean> delJoinTemp(String user_token, int id) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .delJoinTemp("del_jointemp",user_token,id);
        return observable.map(new Function<ReceiveData.BaseResponse,Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // This branch is equivalent to returning baseResponse.Result.equals("0").
                if (baseResponse.Result.equals("0")) {
                return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * type and note are forwarded as plain strings, unchecked. The reply is mapped exactly like
     * the other Product lists.
     */
    @Override
    public Observable<ArrayList<Product>> confirmJoin(String user_token,String type,String note) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .confirmJoin("confirm_join",user_token,type,note);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("confirmJoin："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * Needs only the token. Like delJoinTemp it reports success solely through Result.
     */
    @Override
    public Observable<Boolean> clearJoinTemp(String user_token) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .clearJoinTemp("clear_jointemp",user_token);
        return observable.map(new Function<ReceiveData.BaseResponse,Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Calls changeNumber and carries an explicit num next to id, whereas incJoinTemp and
     * decJoinTemp send only id. The reply is parsed as a Product list.
     */
    @Override
    public Observable<ArrayList<Product>> updateNumber(String user_token, int id, int num) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .changeNumber("update_jiontemp",user_token,id,num);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> products;
                if (baseResponse.Result.equals("0")&&(!TextUtils.isEmpty(baseResponse.Data))&&!baseResponse.Data.equals("null")) {
                    String result = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("confirmJoin："+result);
                    products = mGson.fromJson(result, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    products = new ArrayList<>();
                }
                return products;
            }
        });
    }

    /**
     * BaseModel's cleanup runs first, then the local references are cleared. A list reply that
     * arrives after this would reach a null mGson, so subscriptions must end before destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
