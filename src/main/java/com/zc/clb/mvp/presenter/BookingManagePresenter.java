/*
 * Loads and changes bookings for the tabbed booking screen: each request goes from the view
 * through this presenter to the model's observable and back to one result callback on the view.
 * Every chain subscribes on the io scheduler, delivers on the main thread and is disposed with the
 * view's lifecycle. Errors go to mErrorHandler instead of a view callback. The list call also
 * works out the page from how many rows the tab already holds, and it drives that tab's
 * pull-to-refresh or load-more indicator, keyed by the tab's state code.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the booking tabs. The tab's state code is passed back on every list callback, so
 * the screen can route it to the right page.
 */
@ActivityScope
public class BookingManagePresenter extends BasePresenter<BookingManageContract.Model, BookingManageContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so a failed request is reported through it and
     * the view's result callback is not called.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * 分页时的默认每页数
     */
    private int mRollPage = 5;

    @Inject
    public BookingManagePresenter(BookingManageContract.Model model, BookingManageContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取预约列表
     *
     * @param pullToRefresh 是否下拉刷新
     * @param token         token
     * @param state         预约状态(页签)
     * @param time1         开始时间
     * @param time2         结束时间
     * @param type          预约类型
     * @param key           关键字
     * @param total         已加载的条数
     */
    public synchronized void getBookingList(final boolean pullToRefresh, String token, String state, String time1
            , String time2, String type, String key, int total) {
        // A refresh always asks for page 1, whatever total is.
        int p = 1;
        if (!pullToRefresh) {
            // A full last page means more may follow: with 10 rows loaded and 5 per page, 10 % 5
            // == 0, so p becomes 10 / 5 + 1 = 3; a total of 0 gives page 1.
            if (total % mRollPage == 0) {
                //下一页
                p = total / mRollPage + 1;
            } else {
                // A partial page, such as 7 rows, means the last page came back short, so no
                // request is sent and only this tab's load-more indicator is closed.
                mRootView.endLoadMore(state);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // The method is synchronized, but the lock covers only the page calculation and the wiring
        // of the chain; the request itself runs later on the io scheduler.
        mModel.getBookingList(token, state, time1, time2, type, key, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below retryWhen, so a retry resubscribes only upstream
                    // and the indicator is shown once; the subscribeOn(mainThread) after it makes
                    // this step run on the main thread.
                    if (pullToRefresh)
                        mRootView.showLoading(state);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(state);//显示上拉加载更多的进度条
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after both success and error, so this tab's indicator
                    // closes even when the request still fails after its one retry.
                    if (pullToRefresh)
                        mRootView.hideLoading(state);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(state);//隐藏上拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ArrayList<Booking>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Booking> list) {
                        // The view needs state to put the rows on the right tab, and refresh and
                        // load-more results both arrive through this same callback.
                        mRootView.getBookingListResult(list, state);
                    }
                });
    }

    /**
     * 获取预约类型
     */
    public void getBookingTypeList(String token) {
        // RetryWithDelay retries up to three times, two apart, before the error handler sees a
        // failure.
        mModel.getBookingTypeList(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<BookingType>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<BookingType> list) {
                        mRootView.BookingTypeListResult(list);
                    }
                });
    }

    /**
     * 获取营业时间段
     */
    public void getWorkTime(String token) {
        // Uses the same retry as the type list; the view receives the work-time strings exactly as
        // the model emits them.
        mModel.getWorkTime(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<String>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<String> list) {
                        mRootView.getWorkTimeResult(list);
                    }
                });
    }

    /**
     * 接受预约
     *
     * @param starttime 开始时间
     * @param endtime   结束时间
     */
    public void acceptBooking(String token, int id, String starttime, String endtime) {
        // State-changing calls like this one have no retryWhen, so a single failure goes straight
        // to the error handler and acceptBookingResult is not called.
        mModel.acceptBooking(token, id, starttime, endtime)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.acceptBookingResult(isSuccess);
                    }
                });
    }

    /**
     * 取消预约
     *
     * @param reason 取消原因
     */
    public void cancelBooking(String token, int id, String reason) {
        mModel.cancelBooking(token, id, reason)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.cancelBookingResult(isSuccess);
                    }
                });
    }

    /**
     * 完成预约
     */
    public void finishedBooking(String token, int id) {
        mModel.finishedBooking(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.finishedBookingResult(isSuccess);
                    }
                });
    }

    /**
     * 删除预约
     *
     * @param state 所在页签，随结果交回界面
     */
    public void delBooking(String state, String token, int id) {
        // Only the delete result carries state back, so the view can update the tab the booking
        // was removed from.
        mModel.delBooking(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.delBookingResult(isSuccess, state);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base teardown the injected references are dropped; a request started after
        // this would hand a null handler to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
