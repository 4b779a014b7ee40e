/*
 * Sends the till's requests to the model and hands each answer to the matching
 * CashierContract.View callback on the main thread. Every method builds the same chain: the
 * model's observable is subscribed on the io scheduler, observed on the main thread and disposed
 * with the view's lifecycle. Its errors go to mErrorHandler, so the view gets no result callback
 * when a call fails. Cart calls are keyed either by the member phone, empty for a sale without a
 * member, or by a cart line id. After each change the view receives the cart data the model emits;
 * nothing is kept here between calls, and only getCashierList retries.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the till: the cart of the current sale (add, step, change, delete, clear), held
 * orders, the member lookup and the salesperson list. Besides Dagger it is built by hand by the
 * screens that show the cart bar, each of them being the CashierContract.View. The screens show
 * and hide their own loading indicator, so no call here drives it.
 */
@ActivityScope
public class CashierPresenter extends BasePresenter<CashierContract.Model, CashierContract.View> {
    /**
     * Shared by every subscriber below; it receives the failure of any call, so each result
     * callback runs only on success.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Stores the injected collaborators; a screen that builds this presenter by hand passes itself
     * as rootView, since every result callback goes to that view.
     */
    @Inject
    public CashierPresenter(CashierContract.Model model, CashierContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取挂单号
     *
     * @param token token
     */
    public void GetCancelled(String token) {
        // The number arrives as a plain string in GetCancelledResult; DoCancelled takes a
        // held-order number as its cancelled_number.
        mModel.GetCancelled(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull String number) {
                        mRootView.GetCancelledResult(number);
                    }
                });
    }

    /**
     * 挂单
     *
     * @param token            token
     * @param tmpID            会员手机号，无会员时为空
     * @param cancelled_number 挂单号
     * @param cancelled_remake 挂单备注
     */
    public void DoCancelled(String token, String tmpID, String cancelled_number, String cancelled_remake) {
        // Holds the current sale under cancelled_number for the member given by tmpID; the view
        // gets only a success flag, with no cart data.
        mModel.DoCancelled(token, tmpID, cancelled_number, cancelled_remake)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        // isSuccess is the flag exactly as the model emits it; a request error
                        // never reaches this method.
                        mRootView.DoCancelledResult(isSuccess);
                    }
                });
    }

    /**
     * 获取收银员(销售员)列表
     *
     * @param token token
     */
    public void getCashierList(String token) {
        // The only call in this class with a retry: up to three retries after the first attempt,
        // two apart, before the error handler is told.
        mModel.getCashierList(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Cashier>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<Cashier> list) {
                        mRootView.getCashierListResult(list);
                    }
                });
    }

    /**
     * 产品加入购物车
     *
     * @param token       token
     * @param invertoryid 产品id
     * @param phone       会员手机号，无会员时为空
     */
    public void AddSelectProduct(String token, String invertoryid, String phone) {
        // Adding a product, a service or a scanned barcode each emits a ConsumePackage, the same
        // type GetSelectProduct returns for the whole cart, so the view can redraw the cart from
        // any of them.
        mModel.AddSelectProduct(token, invertoryid, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConsumePackage>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ConsumePackage data) {
                        mRootView.AddSelectProductResult(data);
                    }
                });
    }

    /**
     * 服务加入购物车
     *
     * @param token     token
     * @param serviceid 服务id
     * @param phone     会员手机号，无会员时为空
     */
    public void AddSelectService(String token, String serviceid, String phone) {
        // Works like AddSelectProduct but is keyed by a service id; the phone selects whose cart,
        // and it is empty when there is no member.
        mModel.AddSelectService(token, serviceid, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConsumePackage>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ConsumePackage data) {
                        mRootView.AddSelectServiceResult(data);
                    }
                });
    }

    /**
     * 扫码加入购物车
     *
     * @param token   token
     * @param barcode 商品条码
     * @param phone   会员手机号，无会员时为空
     */
    public void GetBarcodeIn(String token, String barcode, String phone) {
        // The barcode is forwarded unchanged; finding the item behind it happens in the model, and
        // the answer goes to GetBarcodeInResult.
        mModel.GetBarcodeIn(token, barcode, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConsumePackage>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ConsumePackage data) {
                        mRootView.GetBarcodeInResult(data);
                    }
                });
    }

    /**
     * 获取购物车
     *
     * @param token token
     * @param phone 会员手机号，无会员时为空
     */
    public void GetSelectProduct(String token, String phone) {
        // Reads the cart for the given phone without changing it.
        mModel.GetSelectProduct(token, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConsumePackage>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ConsumePackage data) {
                        mRootView.GetSelectProductResult(data);
                    }
                });
    }

    /**
     * 购物车数量减一
     *
     * @param token     token
     * @param consumeId 购物车条目id
     */
    public void ReduceSelectProduct(String token, int consumeId) {
        // Line-level calls take the cart line id rather than the phone, and they emit a
        // CurrentConsume instead of a whole ConsumePackage.
        mModel.ReduceSelectProduct(token, consumeId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CurrentConsume>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull CurrentConsume data) {
                        mRootView.ReduceSelectProductResult(data);
                    }
                });
    }

    /**
     * 购物车数量加一
     *
     * @param token     token
     * @param consumeId 购物车条目id
     */
    public void IncreaseSelectProduct(String token, int consumeId) {
        // Mirrors ReduceSelectProduct with the count stepping up by one; two quick taps send two
        // independent requests, and nothing here orders their answers.
        mModel.IncreaseSelectProduct(token, consumeId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CurrentConsume>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull CurrentConsume data) {
                        mRootView.IncreaseSelectProductResult(data);
                    }
                });
    }

    /**
     * 删除购物车条目
     *
     * @param token     token
     * @param consumeId 购物车条目id
     */
    public void DeleteSelectProduct(String token, int consumeId) {
        // Removes a line by its id; the view receives the CurrentConsume that the model emits
        // afterwards.
        mModel.DeleteSelectProduct(token, consumeId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CurrentConsume>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull CurrentConsume data) {
                        mRootView.DeleteSelectProductResult(data);
                    }
                });
    }

    /**
     * 清空购物车
     *
     * @param token token
     * @param phone 会员手机号，无会员时为空
     */
    public void ClearSelectProduct(String token, String phone) {
        // Clearing returns only a flag, unlike the line calls, so any redraw of the cart is up to
        // the view.
        mModel.ClearSelectProduct(token, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        mRootView.ClearSelectProductResult(isSuccess);
                    }
                });
    }

    /**
     * 修改购物车条目数量
     *
     * @param token  token
     * @param id     购物车条目id
     * @param number 数量
     */
    public void changeNumber(String token, int id, int number) {
        // Sets the count directly instead of stepping it; number is forwarded unchecked, so a zero
        // or negative value goes to the model as given.
        mModel.changeNumber(token, id, number)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CurrentConsume>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull CurrentConsume data) {
                        mRootView.changeNumberResult(data);
                    }
                });
    }

    /**
     * 搜索会员
     *
     * @param token    token
     * @param key      手机号或姓名
     * @param p        页码
     * @param rollPage 每页条数
     */
    public void GetUserList(String token, String key, int p, int rollPage) {
        // Paging belongs to the caller: p and rollPage go to the model as given, and the view gets
        // one page of matches per call.
        mModel.GetUserList(token, key, p, rollPage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<UserInfo> list) {
                        mRootView.GetUserListResult(list);
                    }
                });
    }

    /**
     * 获取会员信息
     *
     * @param token token
     * @param phone 会员手机号
     */
    public void GetUser(String token, String phone) {
        // Looks up a single member by phone; the UserInfo goes to GetUserResult, and a failed
        // lookup reaches only the error handler.
        mModel.GetUser(token, phone)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull UserInfo info) {
                        mRootView.GetUserResult(info);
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
