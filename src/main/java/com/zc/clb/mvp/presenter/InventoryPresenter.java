/*
 * Presenter for the inventory screen: each public method calls one InventoryContract.Model request
 * and passes the single result to a matching View callback. Requests run on the io scheduler and
 * deliver on the Android main thread. They are tied to the view's lifecycle through
 * RxLifecycleUtils, and errors go to the shared RxErrorHandler through ErrorHandleSubscriber.
 * getProductList also works out which page to fetch from the number of products already shown,
 * using mRollPage as the page size.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.entity.Break;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class InventoryPresenter extends BasePresenter<InventoryContract.Model, InventoryContract.View> {
  private RxErrorHandler mErrorHandler;
  private AppManager mAppManager;
  private Application mApplication;
  private ImageLoader mImageLoader;
  /**
   * Page size used in two ways: it is sent as the per-page count, and a shown count that is not a
   * multiple of it means the last page was short and nothing more is left to load.
   */
  private int mRollPage = 5;

  @Inject
  public InventoryPresenter(InventoryContract.Model model, InventoryContract.View rootView
          , RxErrorHandler handler, Application application, ImageLoader imageLoader
          , AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }

  /**
   * 拆分商品
   *
   * @param Token
   * @param Product_ID
   */
  public void BreakUpProduct(String Token, int Product_ID) {
    // The loading indicator is shown before subscribing and hidden in both onNext and onError, so
    // a success or a failure each clears it.
    mRootView.showLoading();
    mModel.BreakUpProduct(Token, Product_ID)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<Break>(mErrorHandler) {
              @Override
              public void onNext(Break aBreak) {
                mRootView.hideLoading();
                mRootView.BreakUpProductResult(aBreak);
              }

              @Override
              public void onError(Throwable t) {
                mRootView.hideLoading();
                // super.onError hands the throwable to the RxErrorHandler, which reports it;
                // hiding first keeps the indicator from staying up while the error is shown.
                super.onError(t);
              }
            });
  }

  /**
   * 拆分商品
   *
   * @param Token
   * @param Product_ID
   */
  public void BreakGo(String Token, int Product_ID, String product, String purchase_price, String quantity,
                      String size, String sell_price, String bar_code) {
    // Unlike BreakUpProduct, no loading indicator is shown here; the Boolean result goes straight
    // to the view, and failures reach only the error handler.
    mModel.BreakGo(Token, Product_ID, product, purchase_price, quantity,
            size, sell_price, bar_code)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
              @Override
              public void onNext(Boolean aBreak) {
                mRootView.BreakGoResult(aBreak);
              }
            });
  }

  /**
   * Pull-to-refresh always asks for page 1. Load-more derives the next page from the item count:
   * with mRollPage 5 and number 10, 10 % 5 is 0, so p = 10 / 5 + 1 = 3. With number 7, 7 % 5 is 2,
   * so the load-more indicator is closed and no request is made. A number of 0 on load-more gives
   * p = 1.
   */
  public synchronized void getProductList(boolean pullToRefresh, String Token, String Supplier_ID
          , String Classify_Big, String Classify_Small, String Product, String Bar_Code, int number) {
    int p = 1;
    if (!pullToRefresh) {
      if (number % mRollPage != 0) {
        mRootView.endLoadMore();
        LogUtils.d("总数有误或者到底了！");
        return;
      }
      p = number / mRollPage + 1;
    }
    mModel.getProductList(Token, Supplier_ID, Classify_Big, Classify_Small, Product, Bar_Code, p, mRollPage)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
            .doOnSubscribe(disposable -> {
              if (pullToRefresh) {
                mRootView.showLoading();//显示下拉刷新的进度条
              } else {
                mRootView.startLoadMore();//显示上拉加载更多的进度条
              }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> {
              if (pullToRefresh) {
                mRootView.hideLoading();//隐藏下拉刷新的进度条
              } else {
                mRootView.endLoadMore();//隐藏上拉加载更多的进度条
              }
            })
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
              @Override
              public void onNext(ArrayList<Product> Data) {
                mRootView.renderProductListResult(Data);
              }
            });

  }

  /**
   * Loads the product category tree for the given Type and passes the list to productTreeResult;
   * no loading indicator is shown.
   */
  public synchronized void getProductTree(String Token, int Type) {
    mModel.getProductTree(Token, Type)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ArrayList<ProductType>>(mErrorHandler) {
              @Override
              public void onNext(ArrayList<ProductType> productType) {
                mRootView.productTreeResult(productType);
              }
            });
  }

  /**
   * Unlike getProductList, paging here is left to the caller, who passes the page and page size
   * directly.
   */
  public synchronized void getSupplierList(String Token, String Queries, int Page, int Page_number) {
    mModel.getSupplierList(Token, Queries, Page, Page_number)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<ArrayList<Supplier>>(mErrorHandler) {
              @Override
              public void onNext(ArrayList<Supplier> suppliers) {
                mRootView.SupplierResult(suppliers);
              }
            });
  }

  /**
   * Clears the injected helpers after the base cleanup; no request method should be called after
   * this, because the subscribers would get a null error handler.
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
