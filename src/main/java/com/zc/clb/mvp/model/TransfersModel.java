/*
 * Wraps the transfer-related calls of the Retrofit UserService as RxJava Observables for
 * TransfersContract. Every method gets UserService from the repository manager and sends a fixed
 * action string, the caller's token and its own arguments. It then maps the raw BaseResponse. The
 * list-returning methods share one decoding rule: when Result is "0" and Data is usable, Data is
 * Base64-decoded and the injected Gson parses it into an ArrayList, otherwise the result is an
 * empty list. delTransfersTemp and clearTransfersTemp only report whether Result was "0", and
 * onDestroy clears the Gson those mappings read.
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
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 调货
 */
@ActivityScope
public class TransfersModel extends BaseModel implements TransfersContract.Model {
    /**
     * Parser used inside every list mapping below; it is set by injection and set to null in
     * onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * TransfersModel_Factory supplies all three arguments, and the repository manager goes to
     * BaseModel, whose mRepositoryManager field is what every method below uses to obtain
     * UserService.
     */
    @Inject
    public TransfersModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Requests one page of products filtered by supplier, two category ids, keywords and barcode;
     * p and rollPage are forwarded unchanged.
     */
    @Override
    public Observable<ArrayList<Product>> transfersAddLists(String token, String supplier_id, String bcat_id, String scat_id, String keywords, String barcode, int p, int rollPage) {
        // The service call takes bcat_id and scat_id ahead of supplier_id, so the argument order
        // here differs from this method's own parameter order.
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .transfersAddLists("transfers_add_lists", token, bcat_id, scat_id, supplier_id, keywords, barcode, p, rollPage);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> transfersAddLists;
                // Success needs Result "0" and Data that is neither empty nor the literal text
                // "null", so a "null" payload yields an empty list instead of reaching the Base64
                // decoder. Example: Data "W10=" decodes to "[]" and parses to an empty list, the
                // same result as a failed request.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data)  && !(baseResponse.Data.equals("null"))) {
                    // If the payload is malformed Base64, Base64.decode throws
                    // IllegalArgumentException, which map turns into onError. The decoded bytes
                    // become text in the platform default charset.
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    // The log is written before parsing, so the payload is still logged when Gson
                    // then fails.
                    LogUtils.d("transfersAddLists：" + s);
                    // The anonymous TypeToken subclass keeps the element type Product, which
                    // ArrayList.class alone would lose; JSON that does not match makes fromJson
                    // throw, and the stream ends in onError.
                    transfersAddLists = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    // Both a non-"0" Result and empty data produce an empty, non-null list, so
                    // callers cannot tell the two apart from the result alone.
                    transfersAddLists = new ArrayList<Product>();
                }
                return transfersAddLists;
            }
        });
    }

    /**
     * Requests the product categories under pid with action "tree" and decodes them with the same
     * decode-or-empty rule as transfersAddLists.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token, int pid) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getProductTree("tree", token, pid);
        return observable.map(new Function<BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType> productTree;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + s);
                    productTree = mGson.<ArrayList<ProductType>>fromJson(s, new TypeToken<ArrayList<ProductType>>() {
                    }.getType());
                } else {
                    productTree = new ArrayList<ProductType>();
                }
                return productTree;
            }

        });
    }

    /**
     * Requests a page of suppliers matching keywords and decodes them with the shared rule; an
     * empty keywords string is forwarded as it is.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token, String keywords, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSupplierList("lists", token, keywords, p, rollPage);
        return observable.map(new Function<BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> supplierList;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplierList：" + s);
                    supplierList = mGson.<ArrayList<Supplier>>fromJson(s, new TypeToken<ArrayList<Supplier>>() {
                    }.getType());
                } else {
                    supplierList = new ArrayList<Supplier>();
                }
                return supplierList;
            }
        });
    }

    /**
     * Reads the token's temporary transfer list; this action string is camel-case, unlike the
     * underscore actions of the do, inc, dec and del calls.
     */
    @Override
    public Observable<ArrayList<Product>> transfersTempList(String token) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .transfersTempList("transfersTempList", token);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> transfersTempList;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersTempList：" + s);
                    transfersTempList = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    transfersTempList = new ArrayList<Product>();
                }
                return transfersTempList;
            }

        });
    }

    /**
     * doTransfersTemp, incTransfersTemp and decTransfersTemp each send one id and get a product
     * list back, decoded by the shared rule, so the caller can redraw from the reply without
     * calling transfersTempList again.
     */
    @Override
    public Observable<ArrayList<Product>> doTransfersTemp(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .doTransfersTemp("do_transferstemp", token, id);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> doTransfersTemp;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("doTransfersTemp：" + s);
                    doTransfersTemp = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    doTransfersTemp = new ArrayList<Product>();
                }
                return doTransfersTemp;
            }

        });
    }

    /**
     * Same request and decoding as doTransfersTemp, with action "inc_transferstemp".
     */
    @Override
    public Observable<ArrayList<Product>> incTransfersTemp(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .incTransfersTemp("inc_transferstemp", token, id);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> incTransfersTemp;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("incTransfersTemp：" + s);
                    incTransfersTemp = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    incTransfersTemp = new ArrayList<Product>();
                }
                return incTransfersTemp;
            }

        });
    }

    /**
     * Same request and decoding as doTransfersTemp, with action "dec_transferstemp".
     */
    @Override
    public Observable<ArrayList<Product>> decTransfersTemp(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .decTransfersTemp("dec_transferstemp", token, id);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> decTransfersTemp;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("decTransfersTemp：" + s);
                    decTransfersTemp = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    decTransfersTemp = new ArrayList<Product>();
                }
                return decTransfersTemp;
            }

        });
    }

    /**
     * Returns true only when Result is "0" and never reads Data, so a successful removal brings
     * back no list and the caller must reload it if it needs one.
     */
    @Override
    public Observable<Boolean> delTransfersTemp(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .delTransfersTemp("del_transferstemp", token, id);
        return observable.map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull BaseResponse baseResponse) throws Exception {

                return baseResponse.Result.equals("0") ? true : false;
            }

        });
    }

    /**
     * Sends shop_id and note with action "confirm_transfers" and decodes the reply with the shared
     * rule, so a rejected request shows up as an empty list and not as an error.
     */
    @Override
    public Observable<ArrayList<Product>> confirmTransfers(String token, String shop_id, String note) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .confirmTransfers("confirm_transfers", token, shop_id, note);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> confirmTransfers;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("confirmTransfers：" + s);
                    confirmTransfers = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    confirmTransfers = new ArrayList<Product>();
                }
                return confirmTransfers;
            }

        });
    }

    /**
     * Requests the shop list with action "toShopLists" and decodes it into Shop objects with the
     * shared rule.
     */
    @Override
    public Observable<ArrayList<Shop>> toShopLists(String token) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .toShopLists("toShopLists", token);
        return observable.map(new Function<BaseResponse, ArrayList<Shop>>() {
            @Override
            public ArrayList<Shop> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Shop> toShopLists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("toShopLists：" + s);
                    toShopLists = mGson.<ArrayList<Shop>>fromJson(s, new TypeToken<ArrayList<Shop>>() {
                    }.getType());
                } else {
                    toShopLists = new ArrayList<Shop>();
                }
                return toShopLists;
            }

        });
    }

    /**
     * Sends id and num with action "update_transferstemp" and decodes the returned products; num
     * is not checked here, so a zero or negative value reaches the server as given.
     */
    @Override
    public Observable<ArrayList<Product>> changeNumber(String token, int id, int num) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeNumber("update_transferstemp", token, id, num);
        return observable.map(new Function<BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Product> transfersTempList;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("changeNumber：" + s);
                    transfersTempList = mGson.<ArrayList<Product>>fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    transfersTempList = new ArrayList<Product>();
                }
                return transfersTempList;
            }

        });
    }

    /**
     * Like delTransfersTemp, this reports only whether Result is "0" and ignores Data.
     */
    @Override
    public Observable<Boolean> clearTransfersTemp(String token) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .clearTransfersTemp("clear_transferstemp", token);
        return observable.map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull BaseResponse baseResponse) throws Exception {

                return baseResponse.Result.equals("0") ? true : false;
            }

        });
    }

    /**
     * Runs after BaseModel's own cleanup; a response mapped after this point would dereference a
     * null mGson once it reaches the decoding branch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }
}
