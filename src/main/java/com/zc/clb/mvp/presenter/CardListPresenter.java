/*
 * Loads a member's card list page by page for a list screen with pull-to-refresh and load-more.
 * getCardList turns the number of items already loaded into a page number. It fetches that page
 * from the model on an IO thread with retries and shows the view's loading or load-more indicator
 * around the request on the main thread. Each result list goes to the view, and errors go to the
 * injected RxErrorHandler. onDestroy drops the held references after the base cleanup.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 持卡人列表的Presenter
 * ================================================
 */
@ActivityScope
public class CardListPresenter extends BasePresenter<CardListContract.Model, CardListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size, used both as the requested item count and to work out the next page number from
     * the total already loaded.
     */
    private int mRollPage = 5;

    @Inject
    public CardListPresenter(CardListContract.Model model, CardListContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 请求持卡人信息
     */
    public void getCardList(String token,int memberid,boolean pullToRefresh,int total) {
        // An empty or null token ends the call quietly, with no request and no indicator change.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        int page = 1;
        // Refresh always asks for page 1. Load-more derives the page from total: total 10 gives 10
        // / 5 + 1 = page 3, while total 7 stops here because 7 % 5 is 2.
        if (!pullToRefresh) {
            // 已加载的总数不是整页时说明数据有误或已无更多
            if (total % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            page = total / mRollPage + 1;
        }
        mModel.getCardList(token, memberid,page,mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ArrayList<CardInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<CardInfo> result) {
                        mRootView.renderCardListResult(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
