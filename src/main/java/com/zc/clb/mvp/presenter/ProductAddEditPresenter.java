package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the add/edit product screen. Each method starts one request through the model and
 * hands its single result to the matching view callback on the main thread.
 */
@ActivityScope
public class ProductAddEditPresenter extends BasePresenter<ProductAddEditContract.Model, ProductAddEditContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * The model and view go to the base class and are read back as mModel and mRootView. The other
     * four are kept here until onDestroy.
     */
    @Inject
    public ProductAddEditPresenter(ProductAddEditContract.Model model, ProductAddEditContract.View rootView,
    					RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * 获取所有的计量单位
     * @param token
     */
    public synchronized void getUnits(String token){
        // synchronized only covers building and subscribing the chain. The request itself runs on
        // the IO scheduler, so two calls can still be in flight at the same time.
        mModel.getUnits(token)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Unit>>(mErrorHandler) {

                    // Failures never reach onNext. ErrorHandleSubscriber passes them to
                    // mErrorHandler, so the view gets no result callback when the request fails.
                    @Override
                    public void onNext(ArrayList<Unit> units) {
                        mRootView.getUnitResult(units);
                    }
                });
    }

    /**
     * 添加商品时 根据条码配置获取条码
     * @param token
     */
    public synchronized void getBarCode(String token){
        // The code is passed to the view unchanged. This presenter does not check or format it.
        mModel.getBarCode(token)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onNext(String code) {
                        mRootView.getBarCodeResult(code);
                    }
                });
    }

    /**
     * 编辑商品时 根据商品id获取商品信息
     * @param token
     */
    public synchronized void getProduct(String token, String id){
        // The id is forwarded as given, and the view receives whatever Product the model emits for
        // it.
        mModel.getProduct(token,id)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Product>(mErrorHandler) {

                    @Override
                    public void onNext(Product code) {
                        mRootView.getProductResult(code);
                    }
                });
    }


    /**
     * 添加商品
     * @param token 令牌
     * @param supplierid 供应商ID
     * @param barcode 是否打印条码
     * @param nodaze 商品编号 条码编号 产品编号二选一
     * @param is_minus 是否允许负库存
     * @param name  添加产品时的商品名称
     * @param pym 商品名称 中文分割后的首字母
     * @param spec 多规格示例 S:10|S:100
     * @param unit 单位
     * @param bcatid 大类
     * @param scatid 小类
     * @param purchase_price 进货价
     * @param sell_price 销售价
     * @param member_price 会员价
     * @param barbrandid 品牌
     * @param start_inventory 期初库存
     * @param is_remind 是否设置临界库存提醒   1 是 0否
     * @param cirticalamount 临界库存数量  is_remind为1时必传
     */
    public synchronized void addProduct(String token,String supplierid,
                                           String barcode,String nodaze,
                                           String is_minus, String name,
                                           String pym, String spec,
                                           String unit, String bcatid,
                                           String scatid, String purchase_price,
                                           String sell_price, String member_price,
                                           String barbrandid, String start_inventory,
                                           String is_remind, String cirticalamount
                                       ){
        // The indicator is raised before the request is built. It is lowered in onNext, after the
        // result has been passed on, or in onError when the request fails.
        mRootView.showLoading();
        // Arguments reach the model in this method's parameter order. All are strings, so prices,
        // stock and cirticalamount are passed unparsed. Per the javadoc, cirticalamount is
        // required when is_remind is "1".
        mModel.addProduct(token, supplierid, barcode, nodaze, is_minus,
                name, pym, spec, unit, bcatid, scatid,
                purchase_price, sell_price, member_price,
                barbrandid, start_inventory, is_remind,cirticalamount)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void onNext(Boolean code) {
                        // The view handles the result while the loading indicator is still
                        // showing. The indicator is hidden only after that.
                        mRootView.addProductResult(code);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * 编辑商品
     * @param token 令牌
     * @param pid 产品id
     * @param supplierid 供应商ID
     * @param barcode 是否打印条码
     * @param nodaze 商品编号 条码编号 产品编号二选一
     * @param is_minus 是否允许负库存
     * @param name  商品名称
     * @param pym 商品名称 中文分割后的首字母
     * @param spec 多规格示例 S:10|S:100
     * @param unit 单位
     * @param bcatid 大类
     * @param scatid 小类
     * @param purchase_price 进货价
     * @param sell_price 销售价
     * @param member_price 会员价
     * @param barbrandid 品牌
     * @param is_remind 是否设置临界库存提醒   1 是 0否
     * @param cirticalamount 临界库存数量  is_remind为1时必传
     */
    public synchronized void editProduct(String token,String pid,String supplierid,
                                           String barcode,String nodaze,
                                           String is_minus, String name,
                                           String pym, String spec,
                                           String unit, String bcatid,
                                           String scatid, String purchase_price,
                                           String sell_price,String member_price,
                                           String barbrandid,String is_remind,
                                           String cirticalamount){

        // Unlike addProduct, this call takes pid instead of start_inventory, and no loading
        // indicator is shown around it.
        mModel.editProduct(token, pid, supplierid, barcode, nodaze,
                is_minus, name, pym, spec, unit, bcatid, scatid,
                purchase_price, sell_price,member_price,
                barbrandid, is_remind,cirticalamount)
                .subscribeOn(Schedulers.io()) // 切换到IO线程进行网络请求,该方法只影响当前的事件,多次调用只有第一次有效
                .subscribeOn(AndroidSchedulers.mainThread()) // 回到主线程处理接下来的事件
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void onNext(Boolean code) {
                        mRootView.editProductResult(code);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base-class cleanup runs first. After that the four helper fields are null for the rest
        // of this presenter's life.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
