package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for adding cards and topping them up. It keeps the injected collaborators until
 * onDestroy clears them.
 */
@ActivityScope
public class AddCardPresenter extends BasePresenter<AddCardContract.Model, AddCardContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddCardPresenter(AddCardContract.Model model, AddCardContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 添加计次卡
     *
     * @param token           token
     * @param memberid        会员id
     * @param manageId        管理员id
     * @param cardnumber      卡卡号
     * @param issms           是否发短信
     * @param cardtype        卡类型
     * @param ptype           项目类型
     * @param auth_code       支付单号
     * @param validtime       到期时间
     * @param pay_count_money 购买费用
     * @param count           购买次数
     * @param givecount       赠送次数
     * @param allowpetid      allowpetid
     */
    public void CICardAdd(String token, int memberid, int manageId, String cardnumber, int issms, int cardtype, int ptype, String auth_code, String validtime, final float pay_count_money, int count, int givecount, String allowpetid) {
        // The loading indicator is shown before the request and is hidden from onNext, after
        // the result has been handed to the view, or from onError.
        mRootView.showLoading();
        // The io subscribeOn nearest the source decides where the request runs. The lifecycle
        // binding disposes the call when the view's lifecycle ends, so no result reaches a
        // finished view.
        mModel.CICardAdd(token, memberid, manageId, cardnumber, issms, cardtype, ptype, auth_code, validtime, pay_count_money, count, givecount, allowpetid)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//上游计算线程  下游显示线程
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.renderAddResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 添加卡
     *
     * @param token      token
     * @param memberid   会员id
     * @param manageId   管理员id
     * @param cardnumber 卡卡号
     * @param issms      是否发短信
     * @param cardtype   卡类型
     * @param ptype      项目类型
     * @param auth_code  支付单号
     * @param validtime  到期时间
     * @param money      充值金额
     * @param givemoney  赠送金额
     * @param allowpetid allowpetid
     */
    public void ZHCardAdd(String token, int memberid, int manageId, String cardnumber, int issms, int cardtype, int ptype, String auth_code, String validtime, final float money, final float givemoney, String allowpetid) {
        // Same flow as CICardAdd, but it sends a recharge amount and a gift amount instead of a
        // bought count and a gift count.
        mRootView.showLoading();
        mModel.ZHCardAdd(token, memberid, manageId, cardnumber, issms, cardtype, ptype, auth_code, validtime, money, givemoney, allowpetid)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//上游计算线程  下游显示线程
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.renderAddResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 给卡充值
     *
     * @param token           token
     * @param id              卡id
     * @param manageId        管理员id
     * @param issms           是否发短信
     * @param cardtype        卡类型
     * @param ptype           项目类型
     * @param auth_code       支付单号
     * @param money           充值金额
     * @param givemoney       赠送金额
     * @param pay_count_money 购买费用
     * @param count           购买次数
     * @param givecount       赠送次数
     */
    public void CardTopUp(String token, int id, int manageId, int issms, int cardtype, int ptype, String auth_code, final float money, final float givemoney, float pay_count_money, int count, int givecount) {
        mRootView.showLoading();
        // The top-up targets an existing card by id, so no card number is sent. The money and
        // count fields all go out in the same call.
        mModel.CardTopUp(token, id, manageId, issms, cardtype, ptype, auth_code, money, givemoney, pay_count_money, count, givecount)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//上游计算线程  下游显示线程
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.renderAddResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void getCardNumber(String token) {
        // No loading indicator here. The card number is logged and then passed to the view as
        // received.
        mModel.GetCardNumber(token)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//上游计算线程  下游显示线程
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull String kaHao) {
                        LogUtils.d(kaHao);
                        mRootView.renderCardNumberResult(kaHao);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the handler, app manager, image loader and application references
        // are dropped, so this scoped presenter holds none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
