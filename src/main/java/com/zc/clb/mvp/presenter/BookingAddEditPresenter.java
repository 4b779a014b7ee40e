/*
 * Handles the booking add and edit screen by running one model request per call and sending the
 * outcome to the view. Each request is subscribed on the io scheduler, its result is observed on
 * the main thread, and the subscription is bound to the view's lifecycle. Failures go to the
 * shared RxErrorHandler through ErrorHandleSubscriber, and only the add path also hides a loading
 * indicator when a request fails. The injected handler, application, image loader and app manager
 * stay in fields until onDestroy clears them.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.entity.Booking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookingAddEditPresenter extends BasePresenter<BookingAddEditContract.Model,BookingAddEditContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber so failures from all requests are reported in one
     * place. It is cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public BookingAddEditPresenter(BookingAddEditContract.Model model,BookingAddEditContract.View rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }



    /**
     * synchronized only covers building and starting the chain. The network call runs later on the
     * io scheduler, so two calls can still be in flight at once.
     */
    public synchronized void getBooking(String token, int id) {
        mModel.getBooking(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Booking>(mErrorHandler) {
                    @Override
                    public void onNext(Booking books) {
                        // Reached only on success. On failure the shared handler deals with the
                        // error, and the view gets no getBookingResult call.
                        mRootView.getBookingResult(books);
                    }
                });
    }

    /**
     * Fields are forwarded to the model unchecked and by position, so any change to the model's
     * parameter list must keep this order aligned.
     */
    public synchronized void addBooking(String token,String title,String bespeakdate,String type,String phone,
                           String name,int way,String petname,String mark,String time1,String time2) {
        // Loading is shown before the request starts. It is hidden in onNext after the view
        // has received the result, or in onError when the request fails.
        mRootView.showLoading();
        mModel.addBooking(token, title,bespeakdate,type,phone,name,way,petname,mark,time1,time2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean code) {
                        // Both view calls run on the main thread because of observeOn, and the
                        // result arrives before the indicator is hidden.
                        mRootView.addBookingResult(code);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the shared handler still reports the
                        // failure. hideLoading then closes the indicator opened before the
                        // request, which onNext would otherwise have closed.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Unlike addBooking, this shows no loading indicator. A failed request reaches only the shared
     * error handler, so editBookingResult is called only when a response arrives.
     */
    public synchronized void editBooking( String token,int id, String title,String bespeakdate,String type,String phone,
                               String name,int way,String petname,String mark,String time1,String time2) {
        mModel.editBooking(token, id,title,bespeakdate,type,phone,name,way,petname,mark,time1,time2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean code) {
                        mRootView.editBookingResult(code);
                    }
                });
    }



    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so the ended
        // screen's presenter no longer holds the application or the managers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
