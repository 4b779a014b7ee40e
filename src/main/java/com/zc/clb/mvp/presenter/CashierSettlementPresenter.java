/*
 * Sends the settlement, the SMS-setting lookup and a cart line's salesperson change to the model,
 * and passes each answer to its view callback on the main thread. All three chains subscribe on
 * the io scheduler, are disposed with the view's lifecycle and route their errors to
 * mErrorHandler. Only the settlement drives the view's loading indicator: it opens the indicator
 * before the request and closes it on success or failure.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.entity.SMSInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for settling the current sale: the settlement itself, the shop's SMS setting and the
 * salesperson of a cart line.
 */
@ActivityScope
public class CashierSettlementPresenter extends BasePresenter<CashierSettlementContract.Model, CashierSettlementContract.View> {
    /**
     * Receives every failure of the three requests; a view result callback runs only from onNext.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public CashierSettlementPresenter(CashierSettlementContract.Model model, CashierSettlementContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 结算
     *
     * @param token        token
     * @param key          会员手机号，无会员时为空
     * @param managerid    销售员id
     * @param amount       账单总额
     * @param sendsms      是否发短信
     * @param note         备注
     * @param cardidString 会员卡id
     * @param xzPay        现金支付
     * @param zfbPay       支付宝支付
     * @param wxPay        微信支付
     * @param posPay       POS支付
     * @param cfbPay       扫码支付
     * @param auth_code    支付单号
     * @param qtPay        其他支付
     */
    public void submitSettlement(String token, String key, int managerid, float amount, int sendsms, String note,
                                 String cardidString, float xzPay, float zfbPay, float wxPay, float posPay,
                                 float cfbPay, String auth_code, float qtPay) {
        // The indicator is shown before the chain is built, so it is up even while the request
        // waits to start; onNext and onError below both close it.
        mRootView.showLoading();
        // Every payment share is forwarded as given, and nothing here checks that xzPay, zfbPay,
        // wxPay, posPay, cfbPay and qtPay add up to amount; no retry is applied, so one failure
        // ends this settlement attempt.
        mModel.submitSettlement(token, key, managerid, amount, sendsms, note, cardidString, xzPay, zfbPay, wxPay, posPay, cfbPay, auth_code, qtPay)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull String result) {
                        // The result string reaches the view before the indicator is closed.
                        mRootView.submitSettlementResult(result);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // super.onError hands the failure to mErrorHandler first; the hideLoading
                        // that follows keeps the indicator from staying up, since onNext never
                        // runs after a failure.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 获取短信设置
     *
     * @param token token
     */
    public void getSMSInfo(String token) {
        // The SMS setting comes back as an SMSInfo; the sendsms argument of submitSettlement is a
        // separate int that the caller supplies.
        mModel.getSMSInfo(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SMSInfo>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull SMSInfo info) {
                        mRootView.getSMSInfoResult(info);
                    }
                });
    }

    /**
     * 更改销售员
     *
     * @param token     token
     * @param seller    销售员id
     * @param consumeid 购物车条目id
     */
    public void changeSeller(String token, int seller, int consumeid) {
        // Changes the salesperson of one cart line by consumeid; the view gets only a success
        // flag.
        mModel.changeSeller(token, seller, consumeid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.changeSellerResult(isSuccess);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; a request started after this
        // would build its subscriber with a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
