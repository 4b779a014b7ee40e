/*
 * Runs a sales statistics screen with seven tabs, each backed by one fragment in a ViewPager.
 * getData turns a type key into the matching request on the injected presenter, using the shared
 * mStartTime/mEndTime range. The presenters answer through the type-keyed loading and render
 * callbacks, and the activity routes each answer back to the fragment that owns that key. Three
 * more presenters are built by hand with this activity as their view: one for the product tree,
 * one for order reversal and SMS, and one for verification-code results. Every fragment field is
 * created in initData, so that method must run before any routed callback arrives.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerSalesStatisticsComponent;
import com.zc.clb.di.module.SalesStatisticsModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.ProductListModel;
import com.zc.clb.mvp.model.RegisterModel;
import com.zc.clb.mvp.model.SalesModel;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.ProductListPresenter;
import com.zc.clb.mvp.presenter.RegisterPresenter;
import com.zc.clb.mvp.presenter.SalesPresenter;
import com.zc.clb.mvp.presenter.SalesStatisticsPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.AllConsumeFragment;
import com.zc.clb.mvp.ui.fragment.ConsumeProportionFragment;
import com.zc.clb.mvp.ui.fragment.FosterConsumeFragment;
import com.zc.clb.mvp.ui.fragment.ProductServiceFragment;
import com.zc.clb.mvp.ui.fragment.ProductServiceSFragment;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements four View contracts so the one activity can serve as the view for the Dagger-injected
 * presenter and for the three hand-built presenters.
 */
public class SalesStatisticsActivity extends BaseActivity<SalesStatisticsPresenter> implements SalesStatisticsContract.View, ProductListContract.View, SalesContract.View,
        RegisterContract.View {
    /**
     * These type keys drive three things: the fragments created in initData, the request chosen in
     * getData, and the fragment each callback is routed to, so a new key must be added in all
     * three places.
     */
    public static final String ALL_CONSUME = "all";
    public static final String PRODUCT_RATIO = "productratio";
    public static final String SERVICE_RATIO = "serviceratio";
    public static final String PRODUCT = "product";
    public static final String SERVICE = "service";
    public static final String FOSTER = "foster";
    public static final String PRODUCTSTAT = "productstat";
    public static final String SERVICESTAT = "servicestat";
    /**
     * The order of these titles must match the tab order, the fragments list built in initData,
     * and the page numbers used in OnClick, because pages are matched by position rather than by
     * key.
     */
    public static final String[] sTitle = {"全部", "消费比例", "产品消费", "服务消费", "寄养消费", "产品统计", "服务统计"};
    /**
     * mStartTime and mEndTime are read in getData when each request is built, so a change to them
     * applies to the next request sent from any tab; they start from TimeUtils.getFirstDate and
     * end at TimeUtils.getCurrentDate.
     */
    public String mStartTime = TimeUtils.getFirstDate();
    public String mEndTime = TimeUtils.getCurrentDate();
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    private List<Fragment> fragments;
    private AllConsumeFragment allConsumeFragment;
    private ConsumeProportionFragment consumeProportionFragment;
    private ProductServiceFragment productFragment;
    private ProductServiceFragment serviceFragment;
    private FosterConsumeFragment fosterConsumeFragment;
    private ProductServiceSFragment productSFragment;
    private ProductServiceSFragment serviceSFragment;
    private ProductListPresenter presenter2;
    private SalesPresenter presenter3;
    private RegisterPresenter presenter4;
    private String orderNumber;
    private ArrayList<ProductType> productType;
    private DialogUtil.TimeCount timeCount;
    private Dialog mDialog;

    /**
     * Maps a type key to its tab title. Both ratio keys share index 1, so for example
     * "serviceratio" gives sTitle[1]. An unmatched key returns an empty string, and a null key
     * throws NullPointerException because Java cannot switch on a null String.
     */
    public static String getTitleName(String type) {
        String title = "";
        switch (type) {
            case ALL_CONSUME:
                title = sTitle[0];
                break;
            case PRODUCT_RATIO:
                title = sTitle[1];
                break;
            case SERVICE_RATIO:
                title = sTitle[1];
                break;
            case PRODUCT:
                title = sTitle[2];
                break;
            case SERVICE:
                title = sTitle[3];
                break;
            case FOSTER:
                title = sTitle[4];
                break;
            case PRODUCTSTAT:
                title = sTitle[5];
                break;
            case SERVICESTAT:
                title = sTitle[6];
                break;
        }
        return title;
    }

    /**
     * Returns null until productTreeResult has stored the reply to the request sent by
     * getProductTree.
     */
    public ArrayList<ProductType> getProductType() {
        return productType;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The Dagger build fills mPresenter through the members injector; the hand-built
        // presenters are set up only after that.
        DaggerSalesStatisticsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .salesStatisticsModule(new SalesStatisticsModule(this))
                .build()
                .inject(this);
        // Builds presenter2 to presenter4, with this activity as their view, before initData runs,
        // so the getProductTree call at the end of initData has a presenter to use.
        setupActivityComponent();
    }

    /**
     * Each presenter gets its own model and a new Gson. Their shared services come from the
     * application's AppComponent, not from this activity's Dagger graph.
     */
    private void setupActivityComponent() {
        this.presenter2 = new ProductListPresenter(new ProductListModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(), BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
        this.presenter3 = new SalesPresenter(new SalesModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(), BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
        this.presenter4 = new RegisterPresenter(new RegisterModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(),
                new Gson(), BaseApplication.GetAppContext()),
                this,
                BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(),
                BaseApplication.GetAppContext(),
                BaseApplication.GetAppContext().getAppComponent().imageLoader(),
                BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    /**
     * Records the order number and asks presenter3 to reverse the order with the current user's
     * token; the reply comes back through renderBackOrderResult.
     */
    public void BackOrder(String ordernum, String payType) {
        this.orderNumber = ordernum;
        presenter3.BackOrder(UserManage.getInstance().getUser().getToken(), ordernum, payType);
    }

    /**
     * The reply comes back through productTreeResult, which caches it for getProductType.
     */
    protected void getProductTree() {
        presenter2.getProductTree(UserManage.getInstance().getUser().getToken(), 0); //启动拉去产品列表
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sales_statistics; //必须要返回一个 layoutId
    }

    /**
     * The nav_right_text2 button (text "筛选") calls clickSearch on the fragment of the page being
     * shown. Page 1, the proportion page, has no case here, and onPageSelected hides the button
     * while that page is shown.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        allConsumeFragment.clickSearch();
                        break;
                    case 2:
                        productFragment.clickSearch();
                        break;
                    case 3:
                        serviceFragment.clickSearch();
                        break;
                    case 4:
                        fosterConsumeFragment.clickSearch();
                        break;
                    case 5:
                        productSFragment.clickSearch();
                        break;
                    case 6:
                        serviceSFragment.clickSearch();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Sets up the title bar, tabs, fragments and pager, and last sends the product tree request.
     * The fragment fields are assigned here, so the routing methods below depend on this method
     * having run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("销售统计");
        setTitle("销售统计");
        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[5]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[6]));
        // The listener only logs the selected tab; switching pages is handled by
        // setupWithViewPager below.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected:" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // Each fragment receives the type key it will later pass to getData; the two
        // ProductServiceFragment and the two ProductServiceSFragment instances differ only by that
        // key.
        allConsumeFragment = AllConsumeFragment.newInstance(ALL_CONSUME);
        consumeProportionFragment = ConsumeProportionFragment.newInstance();
        productFragment = ProductServiceFragment.newInstance(PRODUCT);
        serviceFragment = ProductServiceFragment.newInstance(SERVICE);
        fosterConsumeFragment = FosterConsumeFragment.newInstance(FOSTER);
        productSFragment = ProductServiceSFragment.newInstance(PRODUCTSTAT);
        serviceSFragment = ProductServiceSFragment.newInstance(SERVICESTAT);
        // The add order fixes the page index of each fragment: 0 all, 1 proportion, 2 product, 3
        // service, 4 foster, 5 product stat, 6 service stat. OnClick and onPageSelected rely on
        // these numbers.
        fragments = new ArrayList<>();
        fragments.add(allConsumeFragment);
        fragments.add(consumeProportionFragment);
        fragments.add(productFragment);
        fragments.add(serviceFragment);
        fragments.add(fosterConsumeFragment);
        fragments.add(productSFragment);
        fragments.add(serviceSFragment);
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, moving to page 1 (消费比例) hides the 筛选 button, and moving to any
                // other page shows it again.
                if (1 == position) {
                    mRight2.setVisibility(View.GONE);
                } else {
                    mRight2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getProductTree();
    }

    /**
     * Unknown types send no request.
     */
    public void getData(boolean pullToRefresh, String type, String key, String consume_type, String pay_type, String employeename, int pageNumber) {
        if (TextUtils.equals(type, ALL_CONSUME)) {
            mPresenter.getConsumeList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, key, consume_type, pay_type, employeename,
                    mStartTime, mEndTime, pageNumber);
        } else if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
            mPresenter.getNameValueList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, key, consume_type, pay_type, employeename,
                    mStartTime, mEndTime, pageNumber);
        } else if (TextUtils.equals(type, PRODUCT) || TextUtils.equals(type, SERVICE)) { //产品和服务消费
            mPresenter.getProductServiceList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, key, consume_type, pay_type, employeename,
                    mStartTime, mEndTime, pageNumber);
        } else if (TextUtils.equals(type, FOSTER)) {
            mPresenter.getFosterConsumeList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, key, consume_type, pay_type, employeename,
                    mStartTime, mEndTime, pageNumber);
        } else if (TextUtils.equals(type, PRODUCTSTAT) || TextUtils.equals(type, SERVICESTAT)) {
            mPresenter.getProductServiceSList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, key, consume_type, pay_type, employeename,
                    mStartTime, mEndTime, pageNumber);
        }
    }

    /**
     * Unlike getData, this method splits PRODUCT and SERVICE, and PRODUCTSTAT and SERVICESTAT,
     * between separate fragments. The ratio keys are matched but forward nothing, so the
     * proportion page gets no loading state.
     */
    @Override
    public void showLoading(String type) {
        if (TextUtils.equals(type, ALL_CONSUME)) {
            allConsumeFragment.showLoading(type);
        } else if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
        } else if (TextUtils.equals(type, PRODUCT)) {
            productFragment.showLoading(type);
        } else if (TextUtils.equals(type, SERVICE)) {
            serviceFragment.showLoading(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            fosterConsumeFragment.showLoading(type);
        } else if (TextUtils.equals(type, PRODUCTSTAT)) {
            productSFragment.showLoading(type);
        } else if (TextUtils.equals(type, SERVICESTAT)) {
            serviceSFragment.showLoading(type);
        }
    }

    /**
     * Routes by the same rules as showLoading(String), including the empty branch for the ratio
     * keys.
     */
    @Override
    public void hideLoading(String type) {
        if (TextUtils.equals(type, ALL_CONSUME)) {
            allConsumeFragment.hideLoading(type);
        } else if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
        } else if (TextUtils.equals(type, PRODUCT)) {
            productFragment.hideLoading(type);
        } else if (TextUtils.equals(type, SERVICE)) {
            serviceFragment.hideLoading(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            fosterConsumeFragment.hideLoading(type);
        } else if (TextUtils.equals(type, PRODUCTSTAT)) {
            productSFragment.hideLoading(type);
        } else if (TextUtils.equals(type, SERVICESTAT)) {
            serviceSFragment.hideLoading(type);
        }
    }

    /**
     * Routes by the same rules as showLoading(String); the proportion page gets no load-more
     * signal.
     */
    @Override
    public void startLoadMore(String type) {
        if (TextUtils.equals(type, ALL_CONSUME)) {
            allConsumeFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
        } else if (TextUtils.equals(type, PRODUCT)) {
            productFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, SERVICE)) {
            serviceFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            fosterConsumeFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, PRODUCTSTAT)) {
            productSFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, SERVICESTAT)) {
            serviceSFragment.startLoadMore(type);
        }
    }

    /**
     * Routes by the same rules as showLoading(String).
     */
    @Override
    public void endLoadMore(String type) {
        if (TextUtils.equals(type, ALL_CONSUME)) {
            allConsumeFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
        } else if (TextUtils.equals(type, PRODUCT)) {
            productFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, SERVICE)) {
            serviceFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            fosterConsumeFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, PRODUCTSTAT)) {
            productSFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, SERVICESTAT)) {
            serviceSFragment.endLoadMore(type);
        }
    }

    /**
     * The overloads with no type do nothing here; all loading state travels through the type-keyed
     * versions.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws at this point, before any alert is shown.
        Preconditions.checkNotNull(message);
        UiUtils.alertShowError(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the list reference is cleared after the base teardown; the individual fragment
        // fields stay set.
        this.fragments = null;
    }

    @Override
    public void renderUserListResult(Consume consume, String type) {
        // Only the ALL_CONSUME key is acted on; a consume result with any other type is dropped.
        if (TextUtils.equals(type, ALL_CONSUME)) {
            allConsumeFragment.updateData(consume);
        }
    }

    @Override
    public void renderProductServiceListResult(ProductService productService, String type) {
        if (TextUtils.equals(type, PRODUCT)) {
            productFragment.updateData(productService);
        } else if (TextUtils.equals(type, SERVICE)) {
            serviceFragment.updateData(productService);
        }
    }

    @Override
    public void renderFosterConsumeListResult(FosterConsume fosterConsume, String type) {
        // The type is not checked, so a foster result with any key goes to the foster fragment.
        fosterConsumeFragment.updateData(fosterConsume);
    }

    @Override
    public void renderProductServiceSListResult(ArrayList<ProductServiceS> productServiceS, String type) {
        if (TextUtils.equals(type, PRODUCTSTAT)) {
            productSFragment.updateData(productServiceS);
        } else if (TextUtils.equals(type, SERVICESTAT)) {
            serviceSFragment.updateData(productServiceS);
        }
    }

    @Override
    public void renderNameValueListResult(ArrayList<NameValue> nameValue, String type) {
        if (TextUtils.equals(type, PRODUCT_RATIO) || TextUtils.equals(type, SERVICE_RATIO)) { //消费比例
            // Both ratio keys share one fragment, so the type is passed along for it to tell
            // product ratio from service ratio.
            consumeProportionFragment.updateData(nameValue, type);
        }
    }

    public void revokeFosterOrder(final String token, final int id) {
        // Forwards to the injected presenter; the reply arrives in renderRevokeFosterOrderResult.
        mPresenter.revokeFosterOrder(token, id);
    }

    public void getStatistics(final String token, final String time1, final String time2) {
        mPresenter.getStatistics(token, time1, time2);
    }

    public void sendSMS(final String token, final String order_id) {
        // Goes through presenter3 rather than mPresenter, so the reply arrives in
        // renderSendSMSResult.
        presenter3.sendSMS(token, order_id);
    }

    @Override
    public void renderRevokeFosterOrderResult(MyResponse response) {
        // On success the foster fragment is told to remove the item; on failure only the error
        // alert is shown.
        if (response.isSuccess) {
            UiUtils.alertShowSuccess(this, "撤销成功！", null);
            fosterConsumeFragment.removeItem();
        } else {
            UiUtils.alertShowError(this, "撤销失败！");
        }
    }

    @Override
    public void renderOrderInfoResult(Product detail) {

    }

    @Override
    public void renderSendSMSResult(MyResponse response) {
        // Only success shows an alert; a failed send shows nothing.
        if (response.isSuccess) {
            UiUtils.alertShowSuccess(this, "发送成功！", null);
        }
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void renderSalesList(ArrayList<Sales> data) {

    }

    @Override
    public void renderBackOrderResult(MyResponse response) {
        if (response.isSuccess) {
            // changeItem on the all-consume fragment runs only after the success dialog is
            // dismissed; a failed reversal produces no message.
            UiUtils.alertShowSuccess(this, "撤销成功！", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    allConsumeFragment.changeItem();
                }
            });
        }
    }

    @Override
    public void renderProductListResult(ArrayList<Product> data) {

    }

    @Override
    public void deleteProductResult(boolean isSuccess, String message) {

    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {
        // Replaces the cached tree with each reply; getProductType returns this list.
        this.productType = productType;
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> supplier) {

    }

    @Override
    public void onRequestPermissionSuccess(String title) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        // Returns null to any caller that asks for permissions.
        return null;
    }

    @Override
    public void RenderRegisterResult(ReceiveData.BaseResponse baseResponse) {

    }

    @Override
    public void RenderCodeResult(String code, String message) {
        // Code "0" counts as success. Any other code shows an error and, when a timeCount has been
        // set, cancels it and resets it.
        if (TextUtils.equals(code, "0")) {
            UiUtils.alertShowSuccess(this, "发送成功，请留意短信！", null);
        } else {
            UiUtils.alertShowError(this, "获取验证码失败，请重试！");
            if (timeCount != null) {
                timeCount.cancel();
                timeCount.resetCode();
            }
        }
    }
}
