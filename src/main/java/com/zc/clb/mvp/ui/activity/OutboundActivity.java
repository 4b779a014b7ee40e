/*
 * Shows stock records on two tabs, each backed by an InFragment built with a type constant: CHU_KU
 * for the first page and RU_KU for the second. The fragments request data or undos through getData
 * and undo. Those methods pick the presenter call by the constant and add the logged-in user's
 * token. The typed View callbacks then send loading state and results to the fragment that matches
 * the constant. Both fragment fields are set only in initData, so every callback that uses them
 * relies on initData having run first.
 */
package com.zc.clb.mvp.ui.activity;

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
import com.zc.clb.di.component.DaggerOutboundComponent;
import com.zc.clb.di.module.OutboundModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.presenter.OutboundPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.InFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 出入库明细
 */
public class OutboundActivity extends BaseActivity<OutboundPresenter> implements OutboundContract.View {
    /**
     * Type tag for the second page. getData, undo and the typed callbacks compare against it, and
     * getTitle maps it to sTitle[1].
     */
    public static final String RU_KU = "ru_ku";
    /**
     * Type tag for the first page. getTitle maps it to sTitle[0].
     */
    public static final String CHU_KU = "chu_ku";
    /**
     * Titles in page order: index 0 belongs to outFragment and index 1 to inFragment. getTitle and
     * the adapter both depend on this order.
     */
    public static final String sTitle[] = new String[]{"出库", "入库"};
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text1)
    TextView mRight1;
    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Pages in adapter order, with outFragment first, to match sTitle.
     */
    private List<Fragment> fragments;
    private InFragment inFragment;
    private InFragment outFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view given to OutboundModule, then
        // injects it, which fills the mPresenter field used by getData and undo.
        DaggerOutboundComponent
                .builder()
                .appComponent(appComponent)
                .outboundModule(new OutboundModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_outbound;
    }

    @OnClick({R.id.nav_back, R.id.nav_right_text2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                // The current page decides which fragment opens its search. Page 0 is outFragment
                // and page 1 is inFragment, following the order of the fragments list; any other
                // index does nothing.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        outFragment.clickSearch();
                        break;
                    case 1:
                        inFragment.clickSearch();
                        break;
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("出入库明细");
        setTitle("出入库明细");
        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);

        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.setupWithViewPager(mViewPager);
        // Both pages use the same fragment class, and only the constant passed here tells them
        // apart.
        inFragment = InFragment.newInstance(RU_KU);
        outFragment = InFragment.newInstance(CHU_KU);
        fragments = new ArrayList<>();
        // The order of these adds sets the page positions, and it must stay in step with sTitle
        // and with the index cases in OnClick.
        fragments.add(outFragment);
        fragments.add(inFragment);
        // Page titles come from sTitle in the same order as the fragments.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);
    }

    /**
     * Left empty because loading is shown per tab through showLoading(String).
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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
     * Maps a type constant to its tab title; for example, getTitle(RU_KU) returns sTitle[1], the
     * title of inFragment's page. An unknown type returns an empty string, and a null type throws
     * NullPointerException from the string switch.
     */
    public static String getTitle(String type) {
        String title = "";
        switch (type) {
            case RU_KU:
                title = sTitle[1];
                break;
            case CHU_KU:
                title = sTitle[0];
                break;
        }
        return title;
    }

    /**
     * Picks the list request by mType and adds the current user's token, passing the remaining
     * arguments on to the presenter. A mType other than RU_KU or CHU_KU sends no request.
     */
    public void getData(boolean isBegin, String mType, String use, String type, String sTime, String eTime, int total) {
        if (TextUtils.equals(mType, RU_KU))
            mPresenter.getJoinDetailList(isBegin, RU_KU, UserManage.getInstance().getUser().getToken(), type, use, sTime, eTime, total);
        else if (TextUtils.equals(mType, CHU_KU))
            mPresenter.getDecreaseList(isBegin, CHU_KU, UserManage.getInstance().getUser().getToken(), type, use, sTime, eTime, total);
    }

    /**
     * Undoes one record by id through the presenter call chosen by mType. An unknown mType sends
     * nothing.
     */
    public void undo(String mType, int id) {
        if (TextUtils.equals(mType, RU_KU))
            mPresenter.undoJoinDetail(UserManage.getInstance().getUser().getToken(), id);
        else if (TextUtils.equals(mType, CHU_KU))
            mPresenter.undoDecrease(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * Routes by the same constants as getData, so a tag other than RU_KU or CHU_KU reaches no
     * fragment. The three callbacks below follow the same rule.
     */
    @Override
    public void showLoading(String type) {
        if (TextUtils.equals(type, RU_KU))
            inFragment.showLoading(type);
        else if (TextUtils.equals(type, CHU_KU))
            outFragment.showLoading(type);
    }

    @Override
    public void hideLoading(String type) {
        if (TextUtils.equals(type, RU_KU))
            inFragment.hideLoading(type);
        else if (TextUtils.equals(type, CHU_KU))
            outFragment.hideLoading(type);
    }

    @Override
    public void startLoadMore(String type) {
        if (TextUtils.equals(type, RU_KU))
            inFragment.startLoadMore(type);
        else if (TextUtils.equals(type, CHU_KU))
            outFragment.startLoadMore(type);
    }

    @Override
    public void endLoadMore(String type) {
        if (TextUtils.equals(type, RU_KU))
            inFragment.endLoadMore(type);
        else if (TextUtils.equals(type, CHU_KU))
            outFragment.endLoadMore(type);
    }

    /**
     * The type argument is not read: join-detail results always go to inFragment, the RU_KU page.
     */
    @Override
    public void renderJoinDetailListResult(ArrayList<Product> products, String type) {
        inFragment.updateData(products);
    }

    /**
     * The type argument is not read: decrease results always go to outFragment, the CHU_KU page.
     */
    @Override
    public void renderDecreaseListResult(ArrayList<Product> products, String type) {
        outFragment.updateData(products);
    }

    @Override
    public void renderUndoJoinDetailResult(boolean result) {
        // A row is removed only on success. removeItem takes no id, so the fragment decides which
        // row goes.
        if (result)
            inFragment.removeItem();
    }

    @Override
    public void renderUndoDecreaseResult(boolean result) {
        if (result)
            outFragment.removeItem();
    }
}
