/*
 * Hosts five booking lists in a tab bar over a pager, with one BookingFragment per booking status,
 * and serves as the presenter's single view. Public methods such as getBookingList, acceptBooking
 * and delBooking add the user's token, plus the shared time range for list requests, before
 * calling the presenter. The presenter answers through the contract callbacks; most of them carry
 * a status string that selects the fragment to update. Booking types and work times are loaded
 * once in initData and handed to the add screen, whose OK result refreshes the visible tab. The
 * five fragments, sTitle and the status constants share one order, tab index 0 to 4.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerBookingManageComponent;
import com.zc.clb.di.module.BookingManageModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.mvp.presenter.BookingManagePresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.BookingFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookingManageActivity extends BaseActivity<BookingManagePresenter> implements BookingManageContract.View {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView tvRight1;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    /**
     * One fragment per status, created in initData. Their order in fragments must match sTitle so
     * each tab title sits over the right list.
     */
    private BookingFragment JieShouFragment;
    private BookingFragment DengDaiFragment;
    private BookingFragment WanChengFragment;
    private BookingFragment QuXiaoFragment;
    private BookingFragment LiShiFragment;
    /**
     * Handed to the pager adapter. Its index is the pager's current item, which OnClick and
     * onActivityResult read.
     */
    private List<Fragment> fragments;

    //传给AddEdit页面的数据
    private ArrayList<BookingType> bookingTypes;
    /**
     * Null until getWorkTimeResult arrives; bookingTypes likewise stays null until
     * BookingTypeListResult arrives.
     */
    private ArrayList<String> workTime;
    /**
     * Public and empty by default. Every getBookingList call sends the current values, so a range
     * set here applies to requests from all five tabs.
     */
    public String mStartTime = "";
    public String mEndTime = "";

    /**
     * Tags the add screen launched from OnClick, so onActivityResult reacts only to that screen's
     * result.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBookingManageComponent
                .builder()
                .appComponent(appComponent)
                .bookingManageModule(new BookingManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_booking_manage;
    }

    //状态 4:已接受 0:等待中 1:已完成 5:已取消 3:历史预约
    //已接受 等待中 已完成 已取消 历史预约
    public static final String YI_JIE_SHOU = "4";
    public static final String DENG_DAI = "0";
    public static final String WAN_CHENG = "1";
    public static final String QU_XIAO = "5";
    public static final String LI_SHI = "3";
    public static final String[] sTitle = new String[]{"已接受", "等待中", "已完成", "已取消", "历史预约"};

    /**
     * Maps a status code to its tab title, for example "5" gives sTitle[3]. An unrecognized code
     * yields an empty string, and a null code throws NullPointerException because a switch on a
     * String dereferences it.
     */
    public static String getTitle(String status) {
        String title = "";
        switch (status) {
            case YI_JIE_SHOU:
                title = sTitle[0];
                break;
            case DENG_DAI:
                title = sTitle[1];
                break;
            case WAN_CHENG:
                title = sTitle[2];
                break;
            case QU_XIAO:
                title = sTitle[3];
                break;
            case LI_SHI:
                title = sTitle[4];
                break;
        }
        return title;
    }

    /**
     * nav_right_text1 opens the add screen, and nav_right_text2 forwards a search request to
     * whichever tab is showing.
     */
    @OnClick({R.id.nav_back, R.id.nav_right_text1, R.id.nav_right_text2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text1:
                Intent intent = new Intent(this, BookingAddEditActivity.class);
                Bundle bundle = new Bundle();
                // Each extra is added only once the presenter's answer has arrived. The add screen
                // therefore gets neither key if the user taps before those requests return.
                if (getBookingTypes() != null) {
                    bundle.putSerializable("bookingType", getBookingTypes());
                }
                if (getWorkTime() != null) {
                    bundle.putSerializable("workTime", getWorkTime());
                }
                intent.putExtras(bundle);
                // Started for a result so that a saved booking can refresh the list on return.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.nav_right_text2:
                // The pager index picks the fragment: with page 2 showing, WanChengFragment (the
                // status "1" list) runs clickSearch.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        JieShouFragment.clickSearch();
                        break;
                    case 1:
                        DengDaiFragment.clickSearch();
                        break;
                    case 2:
                        WanChengFragment.clickSearch();
                        break;
                    case 3:
                        QuXiaoFragment.clickSearch();
                        break;
                    case 4:
                        LiShiFragment.clickSearch();
                        break;
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("预约管理");
        setTitle("预约管理");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setText("新增");
        tvRight2.setText("筛选");
        tvRight2.setVisibility(View.VISIBLE);

        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.setupWithViewPager(mViewPager);

        JieShouFragment = BookingFragment.newInstance(YI_JIE_SHOU);
        DengDaiFragment = BookingFragment.newInstance(DENG_DAI);
        WanChengFragment = BookingFragment.newInstance(WAN_CHENG);
        QuXiaoFragment = BookingFragment.newInstance(QU_XIAO);
        LiShiFragment = BookingFragment.newInstance(LI_SHI);
        fragments = new ArrayList<>();
        fragments.add(JieShouFragment);
        fragments.add(DengDaiFragment);
        fragments.add(WanChengFragment);
        fragments.add(QuXiaoFragment);
        fragments.add(LiShiFragment);
        // Titles come from sTitle through Arrays.asList, in the same order as fragments.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);

        // Assumes a logged-in user. The two requests below report back through
        // BookingTypeListResult and getWorkTimeResult.
        String token = UserManage.getInstance().getUser().getToken();
        mPresenter.getBookingTypeList(token);
        mPresenter.getWorkTime(token);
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

    /**
     * Combines the tab's own status, type, key and total with the shared mStartTime and mEndTime
     * and the current token. Each call therefore reads the latest range.
     */
    public void getBookingList(boolean pullToRefresh, String state, String mType, String key, int total) {
        mPresenter.getBookingList(pullToRefresh, UserManage.getInstance().getUser().getToken(), state, mStartTime, mEndTime,
                mType, key, total);
    }

    /**
     * Routes by status. TextUtils.equals tolerates null, so a null or unknown status matches no
     * branch and nothing happens. hideLoading, startLoadMore, endLoadMore, getBookingListResult
     * and delBookingResult use the same routing.
     */
    @Override
    public void showLoading(String status) {
        if (TextUtils.equals(status, YI_JIE_SHOU)) {
            JieShouFragment.showLoading(status);
        } else if (TextUtils.equals(status, DENG_DAI)) {
            DengDaiFragment.showLoading(status);
        } else if (TextUtils.equals(status, WAN_CHENG)) {
            WanChengFragment.showLoading(status);
        } else if (TextUtils.equals(status, QU_XIAO)) {
            QuXiaoFragment.showLoading(status);
        } else if (TextUtils.equals(status, LI_SHI)) {
            LiShiFragment.showLoading(status);
        }
    }

    @Override
    public void hideLoading(String status) {
        if (TextUtils.equals(status, YI_JIE_SHOU)) {
            JieShouFragment.hideLoading(status);
        } else if (TextUtils.equals(status, DENG_DAI)) {
            DengDaiFragment.hideLoading(status);
        } else if (TextUtils.equals(status, WAN_CHENG)) {
            WanChengFragment.hideLoading(status);
        } else if (TextUtils.equals(status, QU_XIAO)) {
            QuXiaoFragment.hideLoading(status);
        } else if (TextUtils.equals(status, LI_SHI)) {
            LiShiFragment.hideLoading(status);
        }
    }

    @Override
    public void startLoadMore(String status) {
        if (TextUtils.equals(status, YI_JIE_SHOU)) {
            JieShouFragment.startLoadMore(status);
        } else if (TextUtils.equals(status, DENG_DAI)) {
            DengDaiFragment.startLoadMore(status);
        } else if (TextUtils.equals(status, WAN_CHENG)) {
            WanChengFragment.startLoadMore(status);
        } else if (TextUtils.equals(status, QU_XIAO)) {
            QuXiaoFragment.startLoadMore(status);
        } else if (TextUtils.equals(status, LI_SHI)) {
            LiShiFragment.startLoadMore(status);
        }
    }

    @Override
    public void endLoadMore(String status) {
        if (TextUtils.equals(status, YI_JIE_SHOU)) {
            JieShouFragment.endLoadMore(status);
        } else if (TextUtils.equals(status, DENG_DAI)) {
            DengDaiFragment.endLoadMore(status);
        } else if (TextUtils.equals(status, WAN_CHENG)) {
            WanChengFragment.endLoadMore(status);
        } else if (TextUtils.equals(status, QU_XIAO)) {
            QuXiaoFragment.endLoadMore(status);
        } else if (TextUtils.equals(status, LI_SHI)) {
            LiShiFragment.endLoadMore(status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Only a successful return triggers a refresh, and only for the tab showing now.
                // Other tabs keep their data until they reload.
                if (resultCode == Activity.RESULT_OK) {
                    switch (mViewPager.getCurrentItem()) {
                        case 0:
                            JieShouFragment.onRefresh();
                            break;
                        case 1:
                            DengDaiFragment.onRefresh();
                            break;
                        case 2:
                            WanChengFragment.onRefresh();
                            break;
                        case 3:
                            QuXiaoFragment.onRefresh();
                            break;
                        case 4:
                            LiShiFragment.onRefresh();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Hands the bookings to the fragment whose status the presenter passes back with them, so
     * replies for different tabs each reach their own list.
     */
    @Override
    public void getBookingListResult(ArrayList<Booking> data, String status) {
        if (TextUtils.equals(status, YI_JIE_SHOU)) {
            JieShouFragment.updateData(data);
        } else if (TextUtils.equals(status, DENG_DAI)) {
            DengDaiFragment.updateData(data);
        } else if (TextUtils.equals(status, WAN_CHENG)) {
            WanChengFragment.updateData(data);
        } else if (TextUtils.equals(status, QU_XIAO)) {
            QuXiaoFragment.updateData(data);
        } else if (TextUtils.equals(status, LI_SHI)) {
            LiShiFragment.updateData(data);
        }
    }

    public ArrayList<BookingType> getBookingTypes() {
        return bookingTypes;
    }

    /**
     * Stored for OnClick to pass on; if the list is null, the extra is left out.
     */
    @Override
    public void BookingTypeListResult(ArrayList<BookingType> list) {
        bookingTypes = list;
    }

    public ArrayList<String> getWorkTime() {
        return workTime;
    }

    @Override
    public void getWorkTimeResult(ArrayList<String> list) {
        workTime = list;
    }

    /**
     * On success, acceptBookingResult refreshes the waiting tab (DengDaiFragment), not the
     * accepted one. A failure shows nothing here.
     */
    public void acceptBooking(int id, String start, String end) {
        mPresenter.acceptBooking(UserManage.getInstance().getUser().getToken(), id, start, end);
    }

    @Override
    public void acceptBookingResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowCommon(this, "预约成功!");
            DengDaiFragment.onRefresh();
        }
    }

    public void cancelBooking(int id, String reason) {
        mPresenter.cancelBooking(UserManage.getInstance().getUser().getToken(), id, reason);
    }

    /**
     * On success this also refreshes the waiting tab.
     */
    @Override
    public void cancelBookingResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowCommon(this, "操作成功!");
            DengDaiFragment.onRefresh();
        }
    }

    public void finishedBooking(int id) {
        mPresenter.finishedBooking(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * On success the accepted tab (JieShouFragment) is reloaded.
     */
    @Override
    public void finishedBookingResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowCommon(this, "操作成功!");
            JieShouFragment.onRefresh();
        }
    }

    /**
     * The status is passed through the presenter and returned in delBookingResult, so the removal
     * lands on the right tab.
     */
    public void delBooking(String status, int id) {
        mPresenter.delBooking(status, UserManage.getInstance().getUser().getToken(), id);
    }

    @Override
    public void delBookingResult(boolean isSuccess, String status) {
        if (isSuccess) {
            if (TextUtils.equals(status, YI_JIE_SHOU)) {
                // removeItem takes no argument, so the fragment itself must know which item to
                // drop.
                JieShouFragment.removeItem();
            } else if (TextUtils.equals(status, DENG_DAI)) {
                DengDaiFragment.removeItem();
            } else if (TextUtils.equals(status, WAN_CHENG)) {
                WanChengFragment.removeItem();
            } else if (TextUtils.equals(status, QU_XIAO)) {
                QuXiaoFragment.removeItem();
            } else if (TextUtils.equals(status, LI_SHI)) {
                LiShiFragment.removeItem();
            }
        }
    }
}
