/*
 * Screen listing mall promotions in six tabs, one ActivityFragment per promotion type. sTitle and
 * act are parallel arrays, so index i gives both a tab title and the type code passed to that
 * tab's fragment. Fragments request data through getData, which passes the user's token to the
 * presenter. The presenter's callbacks carry the type, and the if-chains send each one to the
 * matching fragment field. A type outside the six codes is ignored. Those fields are assigned in
 * initData, and every routing method reads them.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMallActivityListComponent;
import com.zc.clb.di.module.MallActivityListModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.presenter.MallActivityListPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.ActivityFragment;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallActivityListActivity extends BaseActivity<MallActivityListPresenter> implements MallActivityListContract.View {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.nav_title)
    TextView tvTitle;

    /**
     * Order matters: index i gives the tab label, the page position and, through act[i], the type
     * code, so promotion type 3 is the third tab.
     */
    public static final String[] sTitle = new String[]{"满金额减金额", "满金额送商品", "满数量送商品", "满数量打折", "满金额打折", "满金额送金额"} ;
    public static final int[] act = new int[]{1,2,3,4,5,6};
    private List<Fragment> fragments;
    private ActivityFragment
            actFragment1, actFragment2, actFragment3, actFragment4, actFragment5, actFragment6;

    /**
     * Maps a type code to its label by matching against act: 3 returns sTitle[2], and any value
     * outside 1 to 6 returns an empty string.
     */
    public static String getTitle(int type){
        String title = "";
        if (type == act[0]){
            title = sTitle[0] ;
        }else if (type == act[1]){
            title = sTitle[1] ;
        }else if (type == act[2]){
            title = sTitle[2] ;
        }else if (type == act[3]){
            title = sTitle[3] ;
        }else if (type == act[4]){
            title = sTitle[4] ;
        }else if (type == act[5]){
            title = sTitle[5] ;
        }
        return title;
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMallActivityListComponent.builder()
                .appComponent(appComponent)
                .mallActivityListModule(new MallActivityListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mall_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("活动列表");
        setTitle("活动列表");

        // These labels match the title list given to the adapter below, so the tab and page titles
        // agree.
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[5]));

        mTabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets all six labels fit on narrow screens.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each fragment gets its own type code; the routing methods below rely on these six fields
        // being set here.
        actFragment1 = ActivityFragment.newInstance(act[0]);
        actFragment2 = ActivityFragment.newInstance(act[1]);
        actFragment3 = ActivityFragment.newInstance(act[2]);
        actFragment4 = ActivityFragment.newInstance(act[3]);
        actFragment5 = ActivityFragment.newInstance(act[4]);
        actFragment6 = ActivityFragment.newInstance(act[5]);

        fragments = new ArrayList<>();
        fragments.add(actFragment1);
        fragments.add(actFragment2);
        fragments.add(actFragment3);
        fragments.add(actFragment4);
        fragments.add(actFragment5);
        fragments.add(actFragment6);

        // The adapter receives the same sTitle order, so page i holds the fragment for act[i].
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);

        mTabLayout.setFocusable(true);
        mTabLayout.setFocusableInTouchMode(true);
        mTabLayout.requestFocus();
    }

    /**
     * Called by the fragments to load a page of one promotion type with the current user's token.
     * The results come back through the type-tagged callbacks below.
     */
    public void getData(boolean pullToRefresh, int type, int total) {
        mPresenter.getSCActivityList(pullToRefresh, UserManage.getInstance().getUser().getToken(), type, total);
    }

    /**
     * Sends the loading state to the fragment whose code matches type; other values do nothing.
     */
    @Override
    public void showLoading(int type) {
        if (type == act[0]){
            actFragment1.showLoading(type);
        }else if (type == act[1]){
            actFragment2.showLoading(type);
        }else if (type == act[2]){
            actFragment3.showLoading(type);
        }else if (type == act[3]){
            actFragment4.showLoading(type);
        }else if (type == act[4]){
            actFragment5.showLoading(type);
        }else if (type == act[5]){
            actFragment6.showLoading(type);
        }

    }

    @Override
    public void hideLoading(int type) {
        if (type == act[0]){
            actFragment1.hideLoading(type);
        }else if (type == act[1]){
            actFragment2.hideLoading(type);
        }else if (type == act[2]){
            actFragment3.hideLoading(type);
        }else if (type == act[3]){
            actFragment4.hideLoading(type);
        }else if (type == act[4]){
            actFragment5.hideLoading(type);
        }else if (type == act[5]){
            actFragment6.hideLoading(type);
        }
    }

    /**
     * The untyped versions are empty because loading is tracked per type.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Forwards the load-more start to the fragment for this type only.
     */
    @Override
    public void startLoadMore(int type) {

        if (type == act[0]){
            actFragment1.startLoadMore(type);
        }else if (type == act[1]){
            actFragment2.startLoadMore(type);
        }else if (type == act[2]){
            actFragment3.startLoadMore(type);
        }else if (type == act[3]){
            actFragment4.startLoadMore(type);
        }else if (type == act[4]){
            actFragment5.startLoadMore(type);
        }else if (type == act[5]){
            actFragment6.startLoadMore(type);
        }
    }

    /**
     * Ends load-more on the matching fragment; an unknown type leaves every fragment as it is.
     */
    @Override
    public void endLoadMore(int type) {

        if (type == act[0]){
            actFragment1.endLoadMore(type);
        }else if (type == act[1]){
            actFragment2.endLoadMore(type);
        }else if (type == act[2]){
            actFragment3.endLoadMore(type);
        }else if (type == act[3]){
            actFragment4.endLoadMore(type);
        }else if (type == act[4]){
            actFragment5.endLoadMore(type);
        }else if (type == act[5]){
            actFragment6.endLoadMore(type);
        }
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.nav_back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public void renderUserListResult(ArrayList<SCActivity> activities, int type) {
        if (type == act[0]){
            actFragment1.updateData(activities);
        }else if (type == act[1]){
            actFragment2.updateData(activities);
        }else if (type == act[2]){
            actFragment3.updateData(activities);
        }else if (type == act[3]){
            actFragment4.updateData(activities);
        }else if (type == act[4]){
            actFragment5.updateData(activities);
        }else if (type == act[5]){
            actFragment6.updateData(activities);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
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
}
