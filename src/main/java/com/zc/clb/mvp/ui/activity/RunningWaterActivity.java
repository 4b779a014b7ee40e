/*
 * Hosts nine transaction-record lists as fragments in a tabbed ViewPager, and routes requests and
 * results between the presenter and those fragments by a type string. initData builds the tabs
 * from sTitle and the fragment list in the same order, so tab index, pager position and the cases
 * in OnClick all depend on that order. getData adds the shared date range and the current user's
 * token to a fragment's query and picks one of three presenter requests. The View callbacks carry
 * the type back, and TextUtils.equals chains hand each one to the matching fragment. The fragment
 * fields are only assigned in initData, so those callbacks rely on it having run first.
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
import com.zc.clb.di.component.DaggerRunningWaterComponent;
import com.zc.clb.di.module.RunningWaterModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.CFBRW;
import com.zc.clb.mvp.model.entity.CardRW;
import com.zc.clb.mvp.model.entity.WaterProduct;
import com.zc.clb.mvp.presenter.RunningWaterPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.WaterCFBFragment;
import com.zc.clb.mvp.ui.fragment.WaterCardFragment;
import com.zc.clb.mvp.ui.fragment.WaterCashierFragment;
import com.zc.clb.mvp.ui.fragment.WaterPSFragment;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 流水查询
 */
public class RunningWaterActivity extends BaseActivity<RunningWaterPresenter> implements RunningWaterContract.View {

    /**
     * Type keys: each is given to one fragment through newInstance, sent to the presenter in
     * getData, and matched again in every callback to find the right fragment.
     */
    public static final String MEMBER_PRODUCT = "memberproduct";
    public static final String MEMBER_SERVICE = "memberservice";
    public static final String FIT_PRODUCT = "fitproduct";
    public static final String FIT_SERVICE = "fitservice";
    public static final String CASHIER = "cashier";
    public static final String DEPOSIT = "deposit";
    public static final String SWIPING = "swiping";
    public static final String FOSTER = "foster";
    public static final String PET_PAY = "petpay";
    /**
     * Index order matches the tabs and the fragment list built in initData, and the position cases
     * in OnClick, so all four must be changed together.
     */
    public static final String[] sTitle = {"会员商品销售流水", "会员服务消费流水", "散客商品消售流水", "散客服务消费流水",
            "收银流水", "会员充值流水", "会员卡消费流水", "寄养资金流水", "宠付宝流水"};
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * WaterPSFragment is reused for five types; the FOSTER one, waterCommonFragment5, sits at
     * pager position 7, not 4.
     */
    private WaterPSFragment waterCommonFragment1;//会员商品销售流水
    private WaterPSFragment waterCommonFragment2;//会员服务消费流水
    private WaterPSFragment waterCommonFragment3;//散客商品销售流水
    private WaterPSFragment waterCommonFragment4;//散客服务消费流水
    private WaterPSFragment waterCommonFragment5;//寄养资金流水
    private WaterCashierFragment cashierFragment;// 收银流水
    private WaterCardFragment waterCardFragment1;//会员充值卡充值流水
    private WaterCardFragment waterCardFragment2;//会员充值卡消费流水
    private WaterCFBFragment waterCFBFragment;//宠付宝流水

    /**
     * Its order fixes each fragment's pager position; it is set to null in onDestroy.
     */
    private List<Fragment> fragments;

    /**
     * Both default to today's date and are public and non-final; getData reads whatever they hold
     * at call time as the query range.
     */
    public String mStartTime = TimeUtils.getCurrentDate();//开始时间
    public String mEndTime = TimeUtils.getCurrentDate();//结束时间

    /**
     * Maps a type key to its title by index, e.g. SWIPING gives sTitle[6] "会员卡消费流水"; an unknown
     * key returns the empty string, and a null key throws NullPointerException because switch on a
     * String dereferences it.
     */
    public static String getTitle(String type) {
        String title = "";
        switch (type) {
            case MEMBER_PRODUCT:
                title = sTitle[0];
                break;
            case MEMBER_SERVICE:
                title = sTitle[1];
                break;
            case FIT_PRODUCT:
                title = sTitle[2];
                break;
            case FIT_SERVICE:
                title = sTitle[3];
                break;
            case CASHIER:
                title = sTitle[4];
                break;
            case DEPOSIT:
                title = sTitle[5];
                break;
            case SWIPING:
                title = sTitle[6];
                break;
            case FOSTER:
                title = sTitle[7];
                break;
            case PET_PAY:
                title = sTitle[8];
                break;
        }
        return title;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects this activity,
        // which sets mPresenter through RunningWaterActivity_MembersInjector.
        DaggerRunningWaterComponent
                .builder()
                .appComponent(appComponent)
                .runningWaterModule(new RunningWaterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_running_water;
    }

    /**
     * The no-argument loading hooks do nothing; loading state is shown per list through the
     * type-keyed overloads below.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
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

    /**
     * Back closes the screen; the "筛选" text hands the search action to whichever fragment is
     * showing.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2: {
                // Cases are pager positions, so they follow the fragment list order, e.g. position
                // 7 reaches waterCommonFragment5 (FOSTER); any other position does nothing.
                switch (mViewPager.getCurrentItem()) {
                    case 0: {//会员商品销售流水
                        waterCommonFragment1.clickSearch();
                    }
                    break;
                    case 1: {//会员服务消费流水
                        waterCommonFragment2.clickSearch();
                    }
                    break;
                    case 2: {//散客商品销售流水
                        waterCommonFragment3.clickSearch();
                    }
                    break;
                    case 3: {//散客服务消费流水
                        waterCommonFragment4.clickSearch();
                    }
                    break;
                    case 4: {//收银流水
                        cashierFragment.clickSearch();
                    }
                    break;
                    case 5: {//会员充值卡充值流水
                        waterCardFragment1.clickSearch();
                    }
                    break;
                    case 6: {//会员充值卡消费流水
                        waterCardFragment2.clickSearch();
                    }
                    break;
                    case 7: {//寄养资金流水
                        waterCommonFragment5.clickSearch();
                    }
                    break;
                    case 8: {//宠付宝流水
                        waterCFBFragment.clickSearch();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("流水查询");
        setTitle("流水查询");

        // Only the second right-hand text is shown, and it is the filter button handled in
        // OnClick.
        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);

        //为TabLayout添加tab名称
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        // Tabs are added in sTitle order, one per index 0 to 8.
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[5]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[6]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[7]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[8]));

        // Tab events are only logged; paging is driven by the ViewPager link below.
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
        // Links the tabs and the pager so selecting either one moves the other.
        mTabLayout.setupWithViewPager(mViewPager);

        // The type key passed here is the one each fragment later gives back, and by which
        // callbacks find it again.
        waterCommonFragment1 = WaterPSFragment.newInstance(MEMBER_PRODUCT);
        waterCommonFragment2 = WaterPSFragment.newInstance(MEMBER_SERVICE);
        waterCommonFragment3 = WaterPSFragment.newInstance(FIT_PRODUCT);
        waterCommonFragment4 = WaterPSFragment.newInstance(FIT_SERVICE);
        cashierFragment = WaterCashierFragment.newInstance(CASHIER);
        waterCardFragment1 = WaterCardFragment.newInstance(DEPOSIT);
        waterCardFragment2 = WaterCardFragment.newInstance(SWIPING);
        waterCommonFragment5 = WaterPSFragment.newInstance(FOSTER);
        waterCFBFragment = WaterCFBFragment.newInstance(PET_PAY);

        // Added in the same order as sTitle, so position n shows the list titled sTitle[n].
        fragments = new ArrayList<>();
        fragments.add(waterCommonFragment1);
        fragments.add(waterCommonFragment2);
        fragments.add(waterCommonFragment3);
        fragments.add(waterCommonFragment4);
        fragments.add(cashierFragment);
        fragments.add(waterCardFragment1);
        fragments.add(waterCardFragment2);
        fragments.add(waterCommonFragment5);
        fragments.add(waterCFBFragment);

        // The adapter gets the fragment list and the titles as a list in the same order.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));

        mViewPager.setAdapter(adapter);
        // Page changes are only logged.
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

    /**
     * Picks the request by type: the six product, service, cashier and foster types go to
     * getProductRW, DEPOSIT and SWIPING go to getCardRW, and PET_PAY goes to getWaterCFB, which
     * takes no cashierId, payId or way. Any other type sends no request. For example,
     * getData(false, SWIPING, key, ...) calls getCardRW with the user's token and the range
     * mStartTime to mEndTime. The token is read from UserManage on each call.
     */
    public void getData(boolean pullToRefresh, String type, String key, String cashierId,
                        String payId, String way, int total) {
        if (TextUtils.equals(type, MEMBER_PRODUCT)
                || TextUtils.equals(type, MEMBER_SERVICE)
                || TextUtils.equals(type, FIT_PRODUCT)
                || TextUtils.equals(type, FIT_SERVICE)
                || TextUtils.equals(type, CASHIER)
                || TextUtils.equals(type, FOSTER)) {
            mPresenter.getProductRW(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                    type, key, mStartTime, mEndTime, cashierId, payId, way, total);
        } else if (TextUtils.equals(type, DEPOSIT)
                || TextUtils.equals(type, SWIPING)) {
            mPresenter.getCardRW(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                    type, key, mStartTime, mEndTime, cashierId, payId, way, total);
        } else if (TextUtils.equals(type, PET_PAY)) {
            mPresenter.getWaterCFB(pullToRefresh, UserManage.getInstance().getUser().getToken(),
                    type, key, mStartTime, mEndTime, total);
        }
    }

    /**
     * 设置开始加载图标
     */
    @Override
    public void showLoading(String type) {
        // Hands the start of loading to the fragment for this type; a type that matches no key is
        // ignored.
        if (TextUtils.equals(type, MEMBER_PRODUCT)) {
            waterCommonFragment1.showLoading(type);
        } else if (TextUtils.equals(type, MEMBER_SERVICE)) {
            waterCommonFragment2.showLoading(type);
        } else if (TextUtils.equals(type, FIT_PRODUCT)) {
            waterCommonFragment3.showLoading(type);
        } else if (TextUtils.equals(type, FIT_SERVICE)) {
            waterCommonFragment4.showLoading(type);
        } else if (TextUtils.equals(type, CASHIER)) {
            cashierFragment.showLoading(type);
        } else if (TextUtils.equals(type, DEPOSIT)) {
            waterCardFragment1.showLoading(type);
        } else if (TextUtils.equals(type, SWIPING)) {
            waterCardFragment2.showLoading(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            waterCommonFragment5.showLoading(type);
        } else if (TextUtils.equals(type, PET_PAY)) {
            waterCFBFragment.showLoading(type);
        }
    }

    /**
     * 结束加载图标
     */
    @Override
    public void hideLoading(String type) {
        // Same dispatch as showLoading(String), ending the loading state of the one matching
        // fragment.
        if (TextUtils.equals(type, MEMBER_PRODUCT)) {
            waterCommonFragment1.hideLoading(type);
        } else if (TextUtils.equals(type, MEMBER_SERVICE)) {
            waterCommonFragment2.hideLoading(type);
        } else if (TextUtils.equals(type, FIT_PRODUCT)) {
            waterCommonFragment3.hideLoading(type);
        } else if (TextUtils.equals(type, FIT_SERVICE)) {
            waterCommonFragment4.hideLoading(type);
        } else if (TextUtils.equals(type, CASHIER)) {
            cashierFragment.hideLoading(type);
        } else if (TextUtils.equals(type, DEPOSIT)) {
            waterCardFragment1.hideLoading(type);
        } else if (TextUtils.equals(type, SWIPING)) {
            waterCardFragment2.hideLoading(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            waterCommonFragment5.hideLoading(type);
        } else if (TextUtils.equals(type, PET_PAY)) {
            waterCFBFragment.hideLoading(type);
        }
    }

    /**
     * 开始加载更多
     */
    @Override
    public void startLoadMore(String type) {
        // Same dispatch again, so only the list whose type matches shows its load-more state.
        if (TextUtils.equals(type, MEMBER_PRODUCT)) {
            waterCommonFragment1.startLoadMore(type);
        } else if (TextUtils.equals(type, MEMBER_SERVICE)) {
            waterCommonFragment2.startLoadMore(type);
        } else if (TextUtils.equals(type, FIT_PRODUCT)) {
            waterCommonFragment3.startLoadMore(type);
        } else if (TextUtils.equals(type, FIT_SERVICE)) {
            waterCommonFragment4.startLoadMore(type);
        } else if (TextUtils.equals(type, CASHIER)) {
            cashierFragment.startLoadMore(type);
        } else if (TextUtils.equals(type, DEPOSIT)) {
            waterCardFragment1.startLoadMore(type);
        } else if (TextUtils.equals(type, SWIPING)) {
            waterCardFragment2.startLoadMore(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            waterCommonFragment5.startLoadMore(type);
        } else if (TextUtils.equals(type, PET_PAY)) {
            waterCFBFragment.startLoadMore(type);
        }
    }

    /**
     * 结束加载更多
     */
    @Override
    public void endLoadMore(String type) {
        // Ends load-more on the matching fragment only; an unknown type leaves every list
        // unchanged.
        if (TextUtils.equals(type, MEMBER_PRODUCT)) {
            waterCommonFragment1.endLoadMore(type);
        } else if (TextUtils.equals(type, MEMBER_SERVICE)) {
            waterCommonFragment2.endLoadMore(type);
        } else if (TextUtils.equals(type, FIT_PRODUCT)) {
            waterCommonFragment3.endLoadMore(type);
        } else if (TextUtils.equals(type, FIT_SERVICE)) {
            waterCommonFragment4.endLoadMore(type);
        } else if (TextUtils.equals(type, CASHIER)) {
            cashierFragment.endLoadMore(type);
        } else if (TextUtils.equals(type, DEPOSIT)) {
            waterCardFragment1.endLoadMore(type);
        } else if (TextUtils.equals(type, SWIPING)) {
            waterCardFragment2.endLoadMore(type);
        } else if (TextUtils.equals(type, FOSTER)) {
            waterCommonFragment5.endLoadMore(type);
        } else if (TextUtils.equals(type, PET_PAY)) {
            waterCFBFragment.endLoadMore(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list after the base teardown; the individual fragment fields still hold their
        // references.
        fragments = null;
    }

    /**
     * 设置商品、服务、收银、寄养及宠付宝流水列表内容
     */
    @Override
    public void renderProductRWResult(WaterProduct productRW, String category) {
        // Routes a WaterProduct result by category to the same fragment that asked for it. PET_PAY
        // is also accepted here, and DEPOSIT or SWIPING results are ignored.
        if (TextUtils.equals(category, MEMBER_PRODUCT)) {
            waterCommonFragment1.updateData(productRW);
        } else if (TextUtils.equals(category, MEMBER_SERVICE)) {
            waterCommonFragment2.updateData(productRW);
        } else if (TextUtils.equals(category, FIT_PRODUCT)) {
            waterCommonFragment3.updateData(productRW);
        } else if (TextUtils.equals(category, FIT_SERVICE)) {
            waterCommonFragment4.updateData(productRW);
        } else if (TextUtils.equals(category, CASHIER)) {
            cashierFragment.updateData(productRW);
        } else if (TextUtils.equals(category, FOSTER)) {
            waterCommonFragment5.updateData(productRW);
        } else if (TextUtils.equals(category, PET_PAY)) {
            waterCFBFragment.updateData(productRW);
        }
    }

    /**
     * 设置卡流水列表内容
     *
     * @param category deposit 会员充值流水, swiping 会员卡消费流水
     */
    @Override
    public void renderCardRWResult(CardRW cardRW, String category) {
        // Only the two card types are handled; any other category drops the result.
        if (TextUtils.equals(category, DEPOSIT)) {
            waterCardFragment1.updateData(cardRW);
        } else if (TextUtils.equals(category, SWIPING)) {
            waterCardFragment2.updateData(cardRW);
        }
    }

    /**
     * 宠付宝流水
     */
    @Override
    public void renderWaterCFBListResult(CFBRW consume, String category) {
        // The result is used only when the category is PET_PAY, which goes to the single CFB
        // fragment.
        if (TextUtils.equals(category, PET_PAY)) {
            waterCFBFragment.updateData(consume);
        }
    }
}
