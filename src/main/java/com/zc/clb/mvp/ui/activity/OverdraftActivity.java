package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerOverdraftComponent;
import com.zc.clb.di.module.OverdraftModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.presenter.OverdraftPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.HuanKuanFragment;
import com.zc.clb.mvp.ui.fragment.ShengQingFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 透支
 */
public class OverdraftActivity extends BaseActivity<OverdraftPresenter> implements OverdraftContract.View {
    /**
     * Type tag for the first page. getTitle maps it to sTitle[0].
     */
    public static final String DAI_HUAN_KUAN = "dai_huan_kuan";
    /**
     * Type tag for the second page. getTitle maps it to sTitle[1].
     */
    public static final String SHENG_QING_ZHONG = "sheng_qing_zhong";
    /**
     * Titles in page order: index 0 for huanKuanFragment and index 1 for qingFragment.
     */
    public static final String sTitle[] = new String[]{"待还款", "申请透支"};
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Kept as a field so the item listener created in alertShowAll can dismiss the view it belongs
     * to.
     */
    AlertView alertView;
    private List<Fragment> fragments;
    private HuanKuanFragment huanKuanFragment;
    private ShengQingFragment qingFragment;
    /**
     * The latest confirm dialog. Its button listeners read this field at click time, so each one
     * dismisses whichever dialog was assigned most recently.
     */
    private Dialog dialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOverdraftComponent
                .builder()
                .appComponent(appComponent)
                .overdraftModule(new OverdraftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_overdraft;
    }

    @OnClick({R.id.nav_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("透支管理");
        setTitle("透支管理");
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.setupWithViewPager(mViewPager);

        // The order in which these are added below sets the page positions and must match sTitle.
        huanKuanFragment = HuanKuanFragment.newInstance(DAI_HUAN_KUAN);
        qingFragment = ShengQingFragment.newInstance(SHENG_QING_ZHONG);
        fragments = new ArrayList<>();
        fragments.add(huanKuanFragment);
        fragments.add(qingFragment);
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);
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
     * Maps a type constant to its tab title; for example, getTitle(SHENG_QING_ZHONG) returns
     * sTitle[1]. An unknown type returns an empty string, and a null type throws
     * NullPointerException from the string switch.
     */
    public static String getTitle(String type) {
        String title = "";
        switch (type) {
            case DAI_HUAN_KUAN:
                title = sTitle[0];
                break;
            case SHENG_QING_ZHONG:
                title = sTitle[1];
                break;
        }
        return title;
    }

    /**
     * Picks the list request by mType and adds the current user's token. A mType other than the
     * two constants sends no request.
     */
    public void getData(boolean isBegin, String mType, int total) {
        if (TextUtils.equals(mType, DAI_HUAN_KUAN))
            mPresenter.overDraftRepayMentList(isBegin, DAI_HUAN_KUAN, UserManage.getInstance().getUser().getToken(), total);
        else if (TextUtils.equals(mType, SHENG_QING_ZHONG))
            mPresenter.getOverDraftList(isBegin, SHENG_QING_ZHONG, UserManage.getInstance().getUser().getToken(), total);
    }

    /**
     * Asks for the agents to choose from. requestOverDraftListResult shows the list that comes
     * back.
     */
    public void requestOverDraftList() {
        mPresenter.requestOverDraftList(UserManage.getInstance().getUser().getToken());
    }

    /**
     * Starts a repayment for the given record id. overDraftPayResult handles the order that comes
     * back.
     */
    public void todoHuanKuan(String id) {
        mPresenter.overDraftPay(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * Ids of 0 or less are ignored. This also covers any agent id of 0 or less passed from
     * alertShowAll.
     */
    public void todo(int id) {
        if (id > 0)
            mPresenter.requestOverdraft(UserManage.getInstance().getUser().getToken(), id);
    }

    /**
     * Routes by the same constants as getData, so any other tag reaches no fragment. The three
     * callbacks below follow the same rule.
     */
    @Override
    public void showLoading(String type) {
        if (TextUtils.equals(type, DAI_HUAN_KUAN))
            huanKuanFragment.showLoading(type);
        else if (TextUtils.equals(type, SHENG_QING_ZHONG))
            qingFragment.showLoading(type);
    }

    @Override
    public void hideLoading(String type) {
        if (TextUtils.equals(type, DAI_HUAN_KUAN))
            huanKuanFragment.hideLoading(type);
        else if (TextUtils.equals(type, SHENG_QING_ZHONG))
            qingFragment.hideLoading(type);
    }

    @Override
    public void startLoadMore(String type) {
        if (TextUtils.equals(type, DAI_HUAN_KUAN))
            huanKuanFragment.startLoadMore(type);
        else if (TextUtils.equals(type, SHENG_QING_ZHONG))
            qingFragment.startLoadMore(type);
    }

    @Override
    public void endLoadMore(String type) {
        if (TextUtils.equals(type, DAI_HUAN_KUAN))
            huanKuanFragment.endLoadMore(type);
        else if (TextUtils.equals(type, SHENG_QING_ZHONG))
            qingFragment.endLoadMore(type);
    }

    @Override
    public void renderJoinDetailListResult(ArrayList<DaiLiShang> products, String type) {
        // Results arriving here feed the application tab, qingFragment, and the type argument is
        // not read.
        qingFragment.updateData(products);
    }

    @Override
    public void requestOverDraftListResult(ArrayList<DaiLiShang> list) {
        alertShowAll(list);
    }

    private void alertShowAll(final ArrayList<DaiLiShang> list) {
        if (list != null && list.size() > 0) {
            // Both arrays are as long as the list and are filled from index 0. For example, 3
            // agents give length 3, with entries at 0 to 2.
            final int tagId[] = new int[list.size()];
            final String tagName[] = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // The id is parsed from its string form, so a non-numeric id throws
                // NumberFormatException here.
                tagId[i] = Integer.valueOf(list.get(i).id);
                tagName[i] = list.get(i).agentname;
            }
            alertView = new AlertView(null, null, null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object obj, final int position) {
                    // The choice view closes first, so only the confirm dialog is left on screen.
                    alertView.dismiss();
                    // A position at or past the list length opens no dialog.
                    if (position < tagId.length) {
                        dialog = DialogUtil.showCommonConfirm(OverdraftActivity.this, "确定申请【" + tagName[position] + "】透支？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Applies for the chosen agent, then closes the confirm dialog.
                                todo(tagId[position]);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            alertView.setCancelable(true);
            alertView.show();
        } else {
            UiUtils.alertShowCommon(this, "无代理商");
        }
    }

    @Override
    public void renderDecreaseListResult(ArrayList<HuanKuan> products, String type) {
        // Repayment results go to huanKuanFragment, and the type argument is not read.
        huanKuanFragment.updateData(products);
    }

    @Override
    public void requestOverdraftResult(boolean result) {
        // Shows a success notice only when result is true; a false result shows nothing here. The
        // dismiss listener does nothing.
        if (result)
            UiUtils.alertShowSuccess(this, "申请成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
    }


    /**
     * Links the payment screen started in overDraftPayResult to its handling in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 3;
    @Override
    public void overDraftPayResult(OrderResult result) {
        // An order is used only if the result is non-null and its payid is non-empty; otherwise an
        // error notice is shown.
        if (result != null && !TextUtils.isEmpty(result.payid)) {
            Intent intent = new Intent(this, PaySelectActivity.class);
            // This putExtra call compiles only because OrderResult is Serializable or Parcelable.
            intent.putExtra("order", result);
            startActivityForResult(intent, REQUEST_CODE_PAY);
        } else {
            UiUtils.alertShowError(this, "生成订单失败!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the payment screen reloads the repayment tab. Other request
        // codes and results are only passed to super.
        switch (requestCode) {
            case REQUEST_CODE_PAY:
                if(resultCode == RESULT_OK){
                    huanKuanFragment.onRefresh();
                }
                break;
        }
    }
}
