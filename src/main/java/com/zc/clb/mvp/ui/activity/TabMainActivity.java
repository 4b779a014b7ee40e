/*
 * Runs the app's main screen: a pager of four tab fragments that is switched only by its bottom
 * indicator, a side drawer whose header shows the logged-in user's shop, and a receiver for
 * app-local broadcasts. initData builds the pager and its adapter, registers the receiver, reads
 * the "indexStat" extra and fills the drawer header. The adapter later passes indexStat into the
 * home fragment and keeps that fragment in homeFragment, which the drawer's exit item relies on.
 * Back closes an open drawer first; otherwise a second press within two seconds ends the app. The
 * receiver stays registered from initData until onDestroy.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.Preconditions;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerTabMainComponent;
import com.zc.clb.di.module.TabMainModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.presenter.TabMainPresenter;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.mvp.ui.fragment.defaultFragment;
import com.zc.clb.mvp.ui.widget.CircleImageView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

/**
 * Main screen with four bottom tabs and a side drawer. It also listens for app-local broadcasts
 * that show messages, force a login or close this screen.
 */
public class TabMainActivity extends BaseActivity<TabMainPresenter> implements TabMainContract.View, NavigationView.OnNavigationItemSelectedListener {

    private IndicatorViewPager indicatorViewPager;
    private MyAdapter mAdapter;
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 makes the first
     * press always show the hint, since now minus 0 is far above 2000.
     */
    private long exitTime = 0;

    /**
     * Assigned only when the adapter builds page 0, so it can be null if the fragment manager
     * restored the fragments instead; the exit item then searches for it.
     */
    private HomeFragment homeFragment;
    private ImageLoader mImageLoader;
    /**
     * Taken from the launching intent and passed on unchanged. It is null when the extra is
     * absent.
     */
    private IndexStat indexStat;//首页信息

    private TextView tvShop; //商铺
    private TextView tvLevel;//会员等级
    private TextView tvName; //店铺信息
    private TextView tvLoginUser;//登陆人员
    private TextView tvGroup;//角色名称
    private CircleImageView imgLogo; //店铺logo
    private DrawerLayout drawer;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.mImageLoader = appComponent.imageLoader();
        // Builds the Dagger component with this activity as the module's view, then injects the
        // presenter through TabMainActivity_MembersInjector.
        DaggerTabMainComponent.builder()
                .appComponent(appComponent)
                .tabMainModule(new TabMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tab_main2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Translucent status and navigation bars are only requested on API 19 and above; older
        // devices keep opaque bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        SViewPager viewPager = findViewById(R.id.tabmain_viewPager);
        Indicator indicator = findViewById(R.id.tabmain_indicator);

        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        mAdapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(mAdapter);

        // With swiping off, pages change only when an indicator tab is tapped.
        viewPager.setCanScroll(false);//禁止滚动，若true 可滚动
        // A limit of 4 covers the three pages beside the current one, so every page stays alive
        // once created and is not rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(4);//限制页面数量

        // Registered here and unregistered in onDestroy, so broadcasts reach this screen for its
        // whole life.
        registerBroadcast();
        // getFragmentForPage copies this field into the home fragment's arguments when page 0 is
        // built, so it must be set before that page is created.
        indexStat = (IndexStat) getIntent().getSerializableExtra("indexStat");

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        tvShop = navigationView.getHeaderView(0).findViewById(R.id.header_shop);
        tvLevel = navigationView.getHeaderView(0).findViewById(R.id.header_level);
        tvName = navigationView.getHeaderView(0).findViewById(R.id.header_go);
        // Tapping the header's shop line opens the store management screen.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TabMainActivity.this, StoreManageActivity.class));
            }
        });

        tvLoginUser = navigationView.getHeaderView(0).findViewById(R.id.login_user);
        tvGroup = navigationView.getHeaderView(0).findViewById(R.id.login_group);
        imgLogo = navigationView.getHeaderView(0).findViewById(R.id.stick_img);

        drawer = findViewById(R.id.drawer_layout);


        // Fills the drawer header from the current user once all header views have been looked up.
        setInfo();
        setTitle("首页");
    }

    /**
     * Copies the stored user's fields into the drawer header. An empty field leaves that view's
     * layout text as it is, except shop level, whose view is hidden instead.
     */
    public void setInfo() {

        LoginUser user = UserManage.getInstance().getUser();
        if (!TextUtils.isEmpty(user.shopname))
            tvShop.setText(user.shopname);

        // The stored level code is turned into a display name by Constants.getLevelName.
        if(!TextUtils.isEmpty(user.shop_level))
            tvLevel.setText(Constants.getLevelName(user.shop_level));
        else
            tvLevel.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(user.truename))
            tvLoginUser.setText("登录者："+user.truename);

        if(!TextUtils.isEmpty(user.role_name))
            tvGroup.setText(user.role_name);

        // The logo path is turned into a full URL by ImageUrl.getImageUrs and loaded with Glide
        // into the round header image.
        if (!TextUtils.isEmpty(user.logo))
            Glide.with(this)
                    .load(ImageUrl.getImageUrs(user.logo))
                    .into(imgLogo)
                    .waitForLayout();
    }


    @Override
    public void onBackPressed() {
        // Only when the drawer is open does back get this far; with it closed, onKeyDown consumes
        // the key first.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public so other code holding this activity can open the drawer; it does nothing if the
     * drawer is already open.
     */
    public void openDrawer() {
        if (!drawer.isDrawerOpen(Gravity.START)) {
            drawer.openDrawer(Gravity.START);
        }
    }

    /**
     * Closes the drawer before acting on the item and returns true for every id, including ids
     * with no branch, so the tapped item is shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        drawer.closeDrawer(Gravity.START);
        int id = item.getItemId();

        if (id == R.id.nav_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_pwd) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (id == R.id.nav_exit) {
            // Exit is confirmed through the home page, using the fragment kept when page 0 was
            // created, or the one the fragment manager restored.
            if (homeFragment == null && getSupportFragmentManager().getFragments() != null) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
                }
            }
            if (homeFragment != null) homeFragment.showConfirm();
        } else if (id == R.id.nav_order) {
            startActivity(new Intent(this, MyOrderActivity.class));
        } else if (id == R.id.nav_tou_zhi) {
            startActivity(new Intent(this, OverdraftActivity.class));
        } else if (id == R.id.nav_juan) {
            startActivity(new Intent(this, CouponActivity.class));
        }
        return true;
    }

    /**
     * 双击关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here while the drawer is closed (open, back goes on to onBackPressed,
        // which closes it). For example, a press at t=10000 shows the hint and sets exitTime
        // to 10000. A second press at 11500 (1500 ≤ 2000 ms later) exits. One at 12500 only shows
        // the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN && !drawer.isDrawerOpen(Gravity.START)) {
            // The hint toast is kept in the shared static UiUtils.mToast and reused, so repeated
            // presses show one toast instead of stacking new ones.
            long currentTime = System.currentTimeMillis();
            if ((currentTime - exitTime) > 2000) {
                if (UiUtils.mToast == null) {
                    UiUtils.mToast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
                }
                UiUtils.mToast.show();
                exitTime = currentTime;
            } else {
                // On exit the shared toast is cancelled and cleared so no hint lingers once the
                // app closes.
                if (UiUtils.mToast != null) {
                    UiUtils.mToast.cancel();
                    UiUtils.mToast = null;

                }
                // Lets the analytics SDK save its session data before UiUtils.exitApp ends the
                // app.
                MobclickAgent.onKillProcess(this);
                UiUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Held in a field so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver receiver;

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Any of these four actions sent through LocalBroadcastManager within this app reaches the
        // receiver below.
        intentFilter.addAction("action_token_overdue");
        intentFilter.addAction("show_message_to_user");
        intentFilter.addAction("show_Desc_to_user");
        intentFilter.addAction("action_show_exit_to_user");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Expired token asks the presenter to show login. A message broadcast shows the
                // response's Message, and empty ones are ignored. A desc broadcast shows the
                // confirm dialog. An exit broadcast signs the analytics profile off and finishes
                // this activity.
                if (TextUtils.equals("action_token_overdue", intent.getAction())) {
                    mPresenter.showLogin();
                } else if (TextUtils.equals("show_message_to_user", intent.getAction())) {
                    // The sender must put a serializable ReceiveData.BaseResponse under
                    // "response", since it is cast and read directly.
                    ReceiveData.BaseResponse baseResponse = (ReceiveData.BaseResponse) intent.getSerializableExtra("response");
                    showMessage(baseResponse.Message);
                } else if (TextUtils.equals("show_Desc_to_user", intent.getAction())) {
                    showDialog(intent.getStringExtra("desc"));
                }
                else if (TextUtils.equals("action_show_exit_to_user", intent.getAction())) {
                    MobclickAgent.onProfileSignOff();
                    killMyself();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }


    /**
     * Built on the first desc broadcast and reused afterward, so its text stays the desc from that
     * first call.
     */
    private Dialog mDialog;

    private void showDialog(String desc) {
        if (mDialog == null) {
            mDialog = DialogUtil.showCommonConfirm(this, desc, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming opens the login screen through launchActivity.
                    TabMainActivity.this.launchActivity(new Intent(TabMainActivity.this, LoginActivity.class));
                }
            }, null);
        }
        // A dialog already on screen is left as is, so repeated broadcasts do not show it twice.
        if (!mDialog.isShowing()) {
            // An exception from show is printed and dropped, leaving the dialog hidden.
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering means a second pass cannot unregister the same
        // receiver again.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Empty messages show nothing; others appear through UiUtils.alertShowError.
        if (!TextUtils.isEmpty(message))
            UiUtils.alertShowError(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here; a valid one is started through UiUtils.startActivity instead
        // of this activity's own startActivity.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Supplies the indicator's tab views and the pager's fragments. tabNames sets the page count
     * and tabIcons is read with the same position, so both arrays must keep the same length.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * 普通TAB 文字
         */
        private String[] tabNames = {"收银", "会员", "商城", "管理"};

        private int[] tabIcons = {R.drawable.tabmain_bottom_1_selector, R.drawable.tabmain_bottom_2_selector, R.drawable.tabmain_bottom_3_selector, R.drawable.tabmain_bottom_4_selector};

        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused and only its icon and text are reset.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_tab_bottom, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tab_bottom_item);
            // The selector drawable goes in the top slot, putting the icon above the tab label.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            textView.setCompoundDrawablePadding(3);
            textView.setText(tabNames[position]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Page 0 makes a new HomeFragment each time it is asked and updates homeFragment to
            // it. The default branch is reached only if getCount ever exceeds the four handled
            // positions.
            switch (position) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("indexStat", indexStat);
                    homeFragment = HomeFragment.newInstance(bundle);
                    return homeFragment;
                case 1:
                    return new MembersFragment();
                case 2:
                    return Mall2Fragment.newInstance();
                case 3:
                    return new ManageFragment();
                default:
                    return new defaultFragment();
            }
        }
    }

}
