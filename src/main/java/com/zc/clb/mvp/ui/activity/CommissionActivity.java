/*
 * Shows one staff member's sales commissions in two tabs, goods sales and service sales, each an
 * instance of the same fragment told apart by its act key. The staff record arrives as a
 * serialized "bean" extra. Pages read it through getBean and request data through getData, which
 * turns the record's id into a number and adds the user's token. Presenter callbacks return with
 * the same act key and are routed to the matching page.
 */
package com.zc.clb.mvp.ui.activity;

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

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerCommissionComponent;
import com.zc.clb.di.module.CommissionModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.entity.CommissionList;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.mvp.presenter.CommissionPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.ProductCommissionFragment;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>员工提成</p>
 */
public class CommissionActivity extends BaseActivity<CommissionPresenter> implements CommissionContract.View {

    /**
     * Act keys: each page's requests carry one, and callbacks use it to find that page. Any other
     * key is ignored by the routing methods.
     */
    public static final String PROLIST = "proList";
    public static final String SERLIST = "serList";

    public static final String[] sTitle = {"商品销售", "服务销售"};

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ProductCommissionFragment fragment1;
    private ProductCommissionFragment fragment2;

    private List<Fragment> fragments;
    private SalesBean bean;

    /**
     * Maps an act key to its tab title, so SERLIST gives sTitle[1]; any other key gives an empty
     * string.
     */
    public static String getTitle(String type){
        String title = "";
        switch (type){
            case PROLIST:
                title = sTitle[0];
                break;
            case SERLIST:
                title = sTitle[1];
                break;
        }
        return title;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommissionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .commissionModule(new CommissionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_commission;
    }

    /**
     * Besides back, only the second header button is bound, and it opens search on whichever page
     * is showing.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                switch (mViewPager.getCurrentItem()){
                    case 0:
                        fragment1.clickSearch();
                        break;
                    case 1:
                        fragment2.clickSearch();
                        break;
                }
                break;
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both initData and getData dereference the staff record, so the starting intent has to
        // carry it under "bean".
        bean = (SalesBean) getIntent().getSerializableExtra("bean");
        LogUtils.d(bean.toString());
        mTitle.setText("店员提成");
        setTitle("店员提成");
        // The first header button is hidden, and filtering uses the second.
        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        // The tab listener and the page listener below only log; switching tabs changes no state.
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
        fragment1 = ProductCommissionFragment.newInstance(PROLIST);
        fragment2 = ProductCommissionFragment.newInstance(SERLIST);
        fragments = new ArrayList<Fragment>();
        // Pages are added in sTitle order, so tab 0 is goods (PROLIST) and tab 1 is services
        // (SERLIST), matching the cases in OnClick.
        fragments.add(fragment1);
        fragments.add(fragment2);
        CommonFragmentAdapter adapter =
                new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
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
    }

    public SalesBean getBean() {
        return bean;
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

    public void getData(boolean pullToRefresh, String act, String sTime, String eTime, int total){
        // The record's id is a string. An empty or null id becomes 0; otherwise it is parsed, so
        // "12" sends 12 and a non-numeric id throws NumberFormatException. Results return through
        // renderCommissionResult.
        int mid = 0;
        if(!TextUtils.isEmpty(bean.id)){
            mid = Integer.valueOf(bean.id);
        }
        mPresenter.getCommissionList(pullToRefresh, act, UserManage.getInstance().getUser().getToken(), mid, sTime, eTime, total);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fragments = null;
    }

    /**
     * 显示加载视图
     *  @param act
     */
    @Override
    public void showLoading(String act) {
        // Only PROLIST and SERLIST reach a page. The hide and load-more methods below route the
        // same way.
        if (TextUtils.equals(act, PROLIST)) {
            fragment1.showLoading(act);
        } else if (TextUtils.equals(act, SERLIST)) {
            fragment2.showLoading(act);
        }
    }

    /**
     * 隐藏加载视图
     *  @param act
     */
    @Override
    public void hideLoading(String act) {
        if (TextUtils.equals(act, PROLIST)) {
            fragment1.hideLoading(act);
        } else if (TextUtils.equals(act, SERLIST)) {
            fragment2.hideLoading(act);
        }
    }

    /**
     * 加载更多
     *  @param act
     */
    @Override
    public void startLoadMore(String act) {
        if (TextUtils.equals(act, PROLIST)) {
            fragment1.startLoadMore(act);
        } else if (TextUtils.equals(act, SERLIST)) {
            fragment2.startLoadMore(act);
        }
    }

    /**
     * 加载更多结束
     *  @param act
     */
    @Override
    public void endLoadMore(String act) {
        if (TextUtils.equals(act, PROLIST)) {
            fragment1.endLoadMore(act);
        } else if (TextUtils.equals(act, SERLIST)) {
            fragment2.endLoadMore(act);
        }
    }

    @Override
    public void renderCommissionResult(CommissionList data, String act) {
        // Each page gets only the lists field of the result, chosen by the act its request
        // carried; any other act is dropped.
        if (TextUtils.equals(act, PROLIST)) {
            fragment1.updateData(data.lists);
        } else if (TextUtils.equals(act, SERLIST)) {
            fragment2.updateData(data.lists);
        }
    }
}
