/*
 * Loads, adds and edits one books (记账) entry through the injected Model and returns each outcome
 * to the matching View callback. All three methods build the same chain. The request runs on an io
 * thread, delivery happens on the main thread, the chain is bound to the view's lifecycle, and
 * failures go to RxErrorHandler. Add and edit wrap the request in showLoading/hideLoading;
 * getBooks shows nothing. The methods are synchronized on the presenter, but the lock covers only
 * building and subscribing the chain, not the reply that arrives later.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.model.entity.Books;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for loading, adding and editing one books entry. Each call hands its result to the
 * matching view callback on the main thread.
 */
@ActivityScope
public class AddEditBooksPresenter extends BasePresenter<AddEditBooksContract.Model, AddEditBooksContract.View> {

    /**
     * Sink for every failure of the three requests; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddEditBooksPresenter(AddEditBooksContract.Model model, AddEditBooksContract.View rootView,
                                 RxErrorHandler handler, Application application,
                                 ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取记账信息
     *
     * @param token token
     * @param id    记账id
     */
    public synchronized void getBooks(String token, int id) {
        // The lock is released as soon as subscribe returns. Two calls in a row therefore both
        // send their request, and their replies may arrive in either order.
        mModel.getBooks(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Books>(mErrorHandler) {
                    @Override
                    public void onNext(Books books) {
                        // Only onNext is overridden, so on failure the error handler alone reacts
                        // and getBooksResult is not called.
                        mRootView.getBooksResult(books);
                    }
                });
    }

    /**
     * 新增记账
     *
     * @param token       token
     * @param project_id  项目id
     * @param charge_time 记账时间
     * @param amount      金额
     * @param type        收支类型
     * @param remark      备注
     */
    public synchronized void addBooks(String token, int project_id, String charge_time, String amount, int type, String remark) {
        // Raised before the request; the onNext and onError overrides below are the two paths that
        // lower it.
        mRootView.showLoading();
        // charge_time and amount are forwarded as the text given, with no format check here;
        // project_id and type are ints.
        mModel.addBooks(token, project_id, charge_time, amount, type, remark)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The outcome reaches the View before the indicator is lowered; false is a
                        // normal reply, not a failure.
                        mRootView.addBooksResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the failure first, then the indicator is lowered
                        // so the screen is not left blocked.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 编辑记账
     *
     * @param token       token
     * @param id          记账id
     * @param project_id  项目id
     * @param charge_time 记账时间
     * @param amount      金额
     * @param type        收支类型
     * @param remark      备注
     */
    public synchronized void editBooks(String token, int id, int project_id, String charge_time, String amount, int type, String remark) {
        mRootView.showLoading();
        // Sends the same fields as addBooks plus the entry id right after the token.
        mModel.editBooks(token, id, project_id, charge_time, amount, type, remark)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.editBooksResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the collaborators injected here are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
