/*
 * Shows purchase statistics on three ViewPager pages, each backed by its own fragment, and routes
 * traffic between those fragments and two presenters using the LISTS, SUPPLIER and PRODUCT keys.
 * Fragments call getData with a key, the injected PurchasePresenter loads that report, and it
 * answers through the render and loading callbacks, which pass the result to the fragment that
 * owns the same key. A second ProductListPresenter is built by hand in setupActivityComponent and
 * used once in initData to fetch suppliers; the list is cached and exposed through getSupplier.
 * initData relies on presenter2 already existing, so setupActivityComponent must run first.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerPurchaseComponent;
import com.zc.clb.di.module.PurchaseModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.ProductListModel;
import com.zc.clb.mvp.model.entity.JHTJList;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.presenter.ProductListPresenter;
import com.zc.clb.mvp.presenter.PurchasePresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.CPJHFXFragment;
import com.zc.clb.mvp.ui.fragment.GYSJHFragment;
import com.zc.clb.mvp.ui.fragment.JHTJFragment;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements ProductListContract.View only so presenter2 can report back to it; of those
 * callbacks, only SupplierResult does any work.
 */
public class PurchaseActivity extends BaseActivity<PurchasePresenter> implements PurchaseContract.View, ProductListContract.View {

    private JHTJFragment jhtjFragment1;
    private GYSJHFragment gysjhFragment;
    private CPJHFXFragment cpjhfxFragment;

    /**
     * These keys must stay distinct: a request tagged with one key comes back with the same key,
     * and that key decides which fragment gets the data.
     */
    public static final String LISTS = "lists";
    public static final String SUPPLIER = "supplier";
    public static final String PRODUCT = "product";
    /**
     * The order of sTitle matches the order of the fragments list and the page indices checked in
     * OnClick (0, 1, 2), so all three must change together.
     */
    public static final String[] sTitle = new String[]{"进货统计", "供应商进货", "产品进货"};

    /**
     * An unknown key gives an empty string; a null key throws NullPointerException, because Java
     * cannot switch on a null String.
     */
    public static String getTitle(String type) {

        String title = "";
        switch (type) {
            case LISTS:
                title = sTitle[0];
                break;
            case SUPPLIER:
                title = sTitle[1];
                break;
            case PRODUCT:
                title = sTitle[2];
                break;
            default:
                break;
        }
        return title;
    }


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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPurchaseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .purchaseModule(new PurchaseModule(this))
                .build()
                .inject(this);
        // Runs after injection, so mPresenter is set before presenter2 is built.
        setupActivityComponent();
    }

    private void setupActivityComponent() {
        // Takes presenter2's dependencies from the application's AppComponent instead of the
        // injected graph, and passes this activity as the view that receives its callbacks.
        presenter2 = new ProductListPresenter(new ProductListModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext()), this, BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(), BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent()
                .imageLoader(), BaseApplication.GetAppContext().getAppComponent()
                .appManager());
    }

    private ProductListPresenter presenter2;

    protected void getProductTree() {
        presenter2.getProductTree(UserManage.getInstance().getUser().getToken(), 0);
    }


    /**
     * Stays null until SupplierResult arrives, so getSupplier callers must handle null.
     */
    private ArrayList<Supplier> supplier;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_purchase;
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                // 弹出筛选
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        jhtjFragment1.clickSearch();
                        break;
                    case 1:
                        gysjhFragment.clickSearch();
                        break;
                    case 2:
                        cpjhfxFragment.clickSearch();
                        break;
                }
                break;
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTitle.setText("进货统计");
        setTitle("进货统计");
        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);

        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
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
        // 创建Fragment
        jhtjFragment1 = JHTJFragment.newInstance(LISTS);
        gysjhFragment = GYSJHFragment.newInstance();
        cpjhfxFragment = CPJHFXFragment.newInstance();

        // 创建ViewPager适配器
        fragments = new ArrayList<>();
        fragments.add(jhtjFragment1);
        fragments.add(gysjhFragment);
        fragments.add(cpjhfxFragment);

        // The titles are passed in the same order as the fragments, so page i is labelled
        // sTitle[i].
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i(TAG, "select page:" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the supplier request with an empty string and the arguments 1 and 50; the result
        // is stored later in SupplierResult, not here.
        presenter2.getSupplierList(UserManage.getInstance().getUser().getToken(), "", 1, 50);
    }


    /**
     * Picks the presenter call by key. PRODUCT drops proname, and an unknown or null key does
     * nothing. Because the keys are distinct, at most one branch runs per call.
     */
    public void getData(boolean pullToRefresh, String type, String supplierid, String proname, String sTime, String eTime, int total) {

        if (TextUtils.equals(type, LISTS)) {
            mPresenter.getJHTJList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, supplierid, proname, sTime, eTime, total);
        }
        if (TextUtils.equals(type, SUPPLIER)) {
            mPresenter.getGYSJHList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, supplierid, proname, sTime, eTime, total);

        }
        if (TextUtils.equals(type, PRODUCT)) {
            mPresenter.getCPJHFX(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, supplierid, sTime, eTime, total);

        }

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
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
        // Drops the list so the fragments are not referenced through this field after destruction.
        fragments = null;
    }


    /**
     * Only the LISTS page has loading feedback; calls tagged SUPPLIER or PRODUCT are silently
     * ignored here and in the three methods below.
     */
    @Override
    public void showLoading(String type) {
        if (TextUtils.equals(type, LISTS)) {
            jhtjFragment1.showLoading(type);
        }
    }

    @Override
    public void hideLoading(String type) {
        if (TextUtils.equals(type, LISTS)) {
            jhtjFragment1.hideLoading(type);
        }
    }

    @Override
    public void startLoadMore(String type) {
        if (TextUtils.equals(type, LISTS)) {
            jhtjFragment1.startLoadMore(type);
        }
    }

    @Override
    public void endLoadMore(String type) {
        if (TextUtils.equals(type, LISTS)) {
            jhtjFragment1.endLoadMore(type);
        }
    }


    /*************************************进货统计***************************************************************/
    @Override
    public void renderJHTJRWResult(JHTJList jhtjList, String type) {
        // Each render callback passes data on only when the key matches that page's fragment. For
        // example, a NameValue list tagged PRODUCT reaches cpjhfxFragment and is ignored by
        // renderNameValueResult.
        if (TextUtils.equals(type, LISTS)) {
            jhtjFragment1.updateData(jhtjList);
        }
    }

    /*************************************供应商进货***************************************************************/
    @Override
    public void renderNameValueResult(ArrayList<NameValue> nameValues, String type) {
        if (TextUtils.equals(type, SUPPLIER)) {
            gysjhFragment.updateData(nameValues, type);
        }
    }

    /*************************************产品进货***************************************************************/

    @Override
    public void renderCPJHFXNameValueResult(ArrayList<NameValue> nameValues, String type) {
        if (TextUtils.equals(type, PRODUCT)) {
            cpjhfxFragment.updateData(nameValues, type);
        }
    }

    /**
     * These no-argument callbacks belong to ProductListContract and are left empty, unlike the
     * typed versions above.
     */
    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void renderProductListResult(ArrayList<Product> data) {

    }

    @Override
    public void deleteProductResult(boolean isSuccess, String message) {

    }

    @Override
    public void productTreeResult(ArrayList<ProductType> productType) {

    }


    /**
     * Returns the cached reference itself, which is null before the first SupplierResult.
     */
    public ArrayList<Supplier> getSupplier() {
        return supplier;
    }

    @Override
    public void SupplierResult(ArrayList<Supplier> supplier) {
        // Calling size() here means a null list would throw before it is stored.
        LogUtils.d("supplier=" + supplier.size());

        this.supplier = supplier;
    }
}
