/*
 * Drives a screen of account books and projects: each public method asks the model for an RxJava
 * stream, runs the request on the IO scheduler, delivers results on the Android main thread, ties
 * the subscription to the view's lifecycle and hands the outcome to one render method of the view.
 * Failures go to the shared RxErrorHandler through ErrorHandleSubscriber rather than to a render
 * method. The three paged loaders share one page size and the same arithmetic, which turns the
 * count of rows already shown into the next page number. They pass a type string so the view knows
 * which list's loading or load-more indicator to toggle. Deletes, add, edit and getProjectListAll
 * run once, with no retry and no loading indicator.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.entity.BooksPackage;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ChargeAccountPresenter extends BasePresenter<ChargeAccountContract.Model, ChargeAccountContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Rows requested per page by all three paged loaders. It is also the divisor that decides
     * whether another page can exist, so changing it changes both the request size and the
     * end-of-list test.
     */
    private int mRollPage = 100;


    /**
     * Dagger injects this constructor. The model and view go to BasePresenter, which exposes them
     * to the methods below as mModel and mRootView.
     */
    @Inject
    public ChargeAccountPresenter(ChargeAccountContract.Model model, ChargeAccountContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Deletes one book entry by id and passes the server's Boolean to renderDeleteBooksResult. The
     * request runs on the IO scheduler, because in RxJava the subscribeOn nearest the source
     * decides where subscription happens.
     */
    public void deleteBooks(String token, int id) {
        mModel.deleteBooks(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderDeleteBooksResult(isSuccess);
                    }
                });
    }

    /**
     * Loads one page of books filtered by key, the time range time1 to time2, projectid and types.
     * A refresh always asks for page 1, while a load-more derives the page from total, the number
     * of rows the view already holds. synchronized only serializes this setup on the presenter's
     * monitor; the request itself completes asynchronously after the method returns.
     */
    public synchronized void getBooksList(boolean pullToRefresh, String token, String type, String key, String time1, String time2, String projectid, String types, int total) {
        int p = 1;
        // Load-more continues only when total is a whole number of full pages. A partial last page
        // means the list is exhausted or the count is off, so the load-more indicator is closed
        // and no request is made. Example: total 150 with 100 per page leaves 50, so loading stops
        // here.
        if (!pullToRefresh) {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore(type);
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                // Example: total 200 gives 200 / 100 + 1 = page 3. A total of 0 passes the check
                // and asks for page 1.
                p = total / mRollPage + 1;
            }
        }
        // The first subscribeOn puts the network call on IO, and retryWhen resubscribes once after
        // a delay on failure. The later subscribeOn makes doOnSubscribe, and so showLoading or
        // startLoadMore, run on the main thread. Because retryWhen sits above doOnSubscribe, a
        // retry does not open the indicator a second time. doAfterTerminate closes the matching
        // indicator after either success or error.
        mModel.getBooksList(token, key, time1, time2, projectid, types, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(type);
                    } else {
                        mRootView.startLoadMore(type);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(type);
                    } else {
                        mRootView.endLoadMore(type);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BooksPackage>(mErrorHandler) {
                    @Override
                    public void onNext(BooksPackage bookses) {
                        mRootView.renderBooksResult(bookses);
                    }
                });
    }

    /**
     * Uses the same paging flow and end-of-list test as getBooksList, but for the project analysis
     * list filtered only by the time range. Results go to renderProjectAnalyseResult.
     */
    public synchronized void getProjectAnalyseList(boolean pullToRefresh, String type, String token, String time1, String time2, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore(type);
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        mModel.getProjectAnalyseList(token, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(type);
                    } else {
                        mRootView.startLoadMore(type);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(type);
                    } else {
                        mRootView.endLoadMore(type);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Project>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Project> bookses) {
                        mRootView.renderProjectAnalyseResult(bookses);
                    }
                });
    }

    /**
     * Deletes a project by id and passes the server's Boolean to renderDeleteProjectResult.
     */
    public void deleteProject(String token, int id) {
        mModel.deleteProject(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderDeleteProjectResult(isSuccess);
                    }
                });
    }

    /**
     * Creates a project with the given name. Add and edit both report through
     * renderAddEditProjectResult, so the callback alone does not tell the view which of the two
     * finished.
     */
    public void addProject(String token, String name) {
        mModel.addProject(token, name)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderAddEditProjectResult(isSuccess);
                    }
                });
    }

    public void editProject(String token, int id, String name) {
        mModel.editProject(token, id, name)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderAddEditProjectResult(isSuccess);
                    }
                });
    }

    /**
     * Fetches page 1 with 50 rows in one request and ignores mRollPage. It delivers through the
     * same renderProjectResult as the paged getProjectList, tagged with type so the view can route
     * the list.
     */
    public void getProjectListAll(String type, String token) {
        mModel.getProjectList(token, 1, 50)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Project>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Project> bookses) {
                        mRootView.renderProjectResult(bookses, type);
                    }
                });
    }


    /**
     * Builds a paged project list with the same page arithmetic as getBooksList, e.g. total 100
     * asks for page 2. Unlike the other two paged loaders, this method is not synchronized.
     */
    public void getProjectList(boolean pullToRefresh, String type, String token, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore(type);
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        mModel.getProjectList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(type);
                    } else {
                        mRootView.startLoadMore(type);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(type);
                    } else {
                        mRootView.endLoadMore(type);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Project>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Project> bookses) {
                        mRootView.renderProjectResult(bookses, type);
                    }
                });
    }

    /**
     * After the base class's teardown, drops the references to the injected error handler, app
     * manager, image loader and application.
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
