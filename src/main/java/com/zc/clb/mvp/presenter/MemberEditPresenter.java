/*
 * Runs the member edit screen: it loads, edits and deletes one member, and it lists, adds, edits
 * and deletes that member's pets. Every request goes through the model on an IO thread, and its
 * result is passed to one view callback on the main thread. Failures go to the shared
 * RxErrorHandler, which leaves the view without a result callback. EditUser shows and hides the
 * loading indicator itself, EditPet only hides it, and the other calls do not touch it. All
 * subscriptions are bound to the view's lifecycle.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for editing one member and the member's pets. Each call hands its result to the
 * matching view callback on the main thread.
 */
@ActivityScope
public class MemberEditPresenter extends BasePresenter<MemberEditContract.Model, MemberEditContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber below, so all seven requests report failures through
     * the same handler; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private ImageLoader mImageLoader;
    private Application mApplication;

    /**
     * Dagger injects the activity-scoped model and view. The handler is used by the requests, and
     * the other three objects are only kept until onDestroy.
     */
    @Inject
    public MemberEditPresenter(MemberEditContract.Model model, MemberEditContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取会员信息
     *
     * @param token token
     * @param id    会员id
     */
    public void getUser(String token, String id) {
        // subscribeOn(io) is nearest the source, so the request runs off the main thread.
        // observeOn(mainThread) then delivers the result where the view can touch widgets, and the
        // lifecycle binding stops delivery once the view ends.
        mModel.getUser(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull UserInfo userInfo) {
                        mRootView.renderUserResult(userInfo);
                    }
                });
    }

    /**
     * 编辑会员
     *
     * @param token    token
     * @param id       会员id
     * @param truename 会员姓名
     * @param groupid  会员级别
     * @param sex      性别
     * @param phone    手机号
     * @param birthday 生日
     * @param remind   是否提醒 1是 2否
     * @param address  地址
     * @param note     备注
     */
    public void EditUser(String token, String id, String truename, String groupid, String sex, String phone, String birthday, String remind, String address, String note) {
        // Shown before the request starts. Both onNext and onError below hide it, so it does not
        // stay up after either outcome.
        mRootView.showLoading();
        mModel.EditUser(token, id, truename, groupid, sex, phone, birthday, remind, address, note)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // The view gets the server's success flag first, and the indicator is
                        // hidden only after that callback returns.
                        mRootView.EditUserResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super comes first so the shared handler reports the failure, and then
                        // the indicator raised in EditUser is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 删除会员
     *
     * @param token token
     * @param id    会员id
     */
    public void delUser(String token, String id) {
        // No loading indicator here. The view learns the outcome only through delUserResult, and a
        // failed request produces no callback at all.
        mModel.delUser(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.delUserResult(isSuccess);
                    }
                });
    }

    /**
     * 获取会员的宠物列表
     *
     * @param token    token
     * @param memberid 会员id
     */
    public void GetPetList(String token, int memberid) {
        // Unlike getUser, this takes the member id as an int. The whole list arrives in one
        // response and is passed to the view as is.
        mModel.GetPetList(token, memberid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<PetInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<PetInfo> list) {
                        mRootView.PetListResult(list);
                    }
                });
    }

    /**
     * 添加宠物
     *
     * @param token         token
     * @param memberid      会员id
     * @param nickname      宠物名
     * @param petbirthday   宠物生日
     * @param petsex        宠物性别
     * @param sterilization 是否绝育
     * @param hrcolor       毛色
     * @param height        身高
     * @param weight        体重
     * @param breedname     品种
     */
    public void AddPet(String token, int memberid, String nickname, String petbirthday, int petsex, int sterilization, String hrcolor, String height, String weight, String breedname) {
        // petsex and sterilization go to the model as ints, while height and weight stay strings.
        // No loading indicator is shown, and failure gives no addPetResult callback.
        mModel.AddPet(token, memberid, nickname, petbirthday, petsex, sterilization, hrcolor, height, weight, breedname)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.addPetResult(isSuccess);
                    }
                });
    }

    /**
     * 编辑宠物。界面在调用前自己显示加载框，这里在结果交回界面后或请求失败时隐藏它。
     *
     * @param token         token
     * @param id            宠物id
     * @param nickname      宠物名
     * @param petbirthday   宠物生日
     * @param petsex        宠物性别
     * @param sterilization 是否绝育
     * @param hrcolor       毛色
     * @param height        身高
     * @param weight        体重
     * @param breedname     品种
     */
    public void EditPet(String token, int id, String nickname, String petbirthday, int petsex, int sterilization, String hrcolor, String height, String weight, String breedname) {
        mModel.EditPet(token, id, nickname, petbirthday, petsex, sterilization, hrcolor, height, weight, breedname)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // hideLoading follows the result callback, so the view can act on the flag
                        // before the indicator goes away.
                        mRootView.EditPetResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error is handed to the shared handler first, then the indicator is
                        // hidden so a failed edit does not leave it showing.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 删除宠物
     *
     * @param token token
     * @param id    宠物id
     */
    public void DeletePet(String token, int id) {
        // Takes the pet's own int id, not the member id. Like delUser, it has no indicator and
        // gives no callback on failure.
        mModel.DeletePet(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.DeletePetResult(isSuccess);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs before the references to the handler and app-level objects are
        // released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
