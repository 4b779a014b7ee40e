/*
 * Drives the add-member screen: it sends a new user with pet details, adds a pet, and loads the
 * available user levels. Each request comes as an RxJava stream from the injected model, is bound
 * to the view's lifecycle and reports errors to the shared RxErrorHandler. Only addUser shows and
 * hides the loading indicator. The other two methods hand their result to the view without
 * touching the indicator.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.entity.UserAdd;
import com.zc.clb.mvp.model.entity.UserLevel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter. mModel and mRootView come from BasePresenter.
 */
@ActivityScope
public class MemberAddPresenter extends BasePresenter<MemberAddContract.Model, MemberAddContract.View> {

    /**
     * Shared with each ErrorHandleSubscriber below, and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    /**
     * Created through injection. BasePresenter keeps the model and view, and this class keeps the
     * other helpers.
     */
    @Inject
    public MemberAddPresenter(MemberAddContract.Model model, MemberAddContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * Shows the loading indicator before subscribing. The indicator is hidden in onNext, after
     * addUserResult has received the result, and again whenever the request ends.
     */
    public void addUser( String tokenKey, String DeviceID, String nickname, String PetSter, String PetSex, String phone, String Age, String Address, String info, String UserID, String PetName, String PetTime, String PetVersion){
        mRootView.showLoading();
        // doFinally also runs when the lifecycle binding disposes the stream, so the indicator is
        // closed even if the screen goes away mid-request.
        mModel.addUser(tokenKey, DeviceID,nickname, PetSter,PetSex, phone, Age, Address, info, UserID,PetName,PetTime,PetVersion)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserAdd>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull UserAdd userAdd) {
                        mRootView.addUserResult(userAdd);
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * Sends the pet's fields, with the device id, sex and ster fields as ints, and passes the
     * server's Boolean outcome to addPetResult. Errors go only to mErrorHandler.
     */
    public void AddPet( String tokenKey, int DeviceID, String nickname, String petage, int PetSter, int PetSex, String phone, String Age, String Address, String UserID){
        mModel.AddPet(tokenKey, DeviceID,nickname, petage,PetSter,PetSex, phone, Age, Address, UserID)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.addPetResult(isSuccess);
                    }
                });

    }
    /**
     * This chain sets no schedulers, so the stream runs and emits on whatever threads the model's
     * own observable uses. It delivers the levels to getUserLevelResult.
     */
    public void getUserLevel(String tokenKey){
        mModel.getUserLevel(tokenKey)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserLevel>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<UserLevel> userLevels) {
                        mRootView.getUserLevelResult(userLevels);
                    }
                });
    }


    /**
     * BasePresenter's teardown runs first, then the injected helpers are set to null, so no
     * request method should be called afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
