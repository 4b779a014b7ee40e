/*
 * Shows today's foster income. The total comes ready-made from the launching intent, while the
 * order list and today's journal are fetched by the presenter. initData binds two empty adapters,
 * then starts both requests with the signed-in user's token. The presenter answers through
 * resultOrder and resultJournalList, which replace each adapter's rows.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerFosterIncomeComponent;
import com.zc.clb.di.module.FosterIncomeModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.FosterOrder;
import com.zc.clb.mvp.model.entity.Journal;
import com.zc.clb.mvp.presenter.FosterIncomePresenter;
import com.zc.clb.mvp.ui.adapter.FosterOneAdapter;
import com.zc.clb.mvp.ui.adapter.FosterTwoAdapter;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 寄养收入: today's foster total passed in as "jinri", today's foster orders and the foster journal
 * of today.
 */
public class FosterIncomeActivity extends BaseActivity<FosterIncomePresenter> implements FosterIncomeContract.View {
    /**
     * Set through FosterIncomeActivity_ViewBinding and nulled again by its unbind().
     */
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.foster_income_total)
    TextView tvTotal;
    @BindView(R.id.foster_income_order_list)
    ListViewForScrollView orderList;
    @BindView(R.id.foster_income_journal_list)
    ListViewForScrollView journalList;

    private FosterOneAdapter orderAdapter;
    private FosterTwoAdapter journalAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects mPresenter, which initData uses for both requests.
        DaggerFosterIncomeComponent
                .builder()
                .appComponent(appComponent)
                .fosterIncomeModule(new FosterIncomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_foster_income;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("寄养收入");
        setTitle("寄养收入");
        // The total is not fetched; it is whatever string the caller put under "jinri".
        tvTotal.setText(TextViewUtil.CommonHeaderStyle(this, getIntent().getStringExtra("jinri"), "今日寄养收入（元）"));
        // Both adapters start with no rows; the presenter's results fill them.
        orderAdapter = new FosterOneAdapter(this, null);
        orderList.setAdapter(orderAdapter);
        journalAdapter = new FosterTwoAdapter(this, null);
        journalList.setAdapter(journalAdapter);

        // The same token is used for both requests.
        String token = UserManage.getInstance().getUser().getToken();
        mPresenter.getFosterOrderList(token);
        // Passing the current date as both start and end limits the journal to a single day.
        mPresenter.getJournalList(token, TimeUtils.getCurrentDate(), TimeUtils.getCurrentDate());
    }

    /**
     * A click on nav_back closes the screen; the binding casts the clicked view to ImageView
     * before calling this.
     */
    @OnClick(R.id.nav_back)
    public void onClick(ImageView view) {
        killMyself();
    }

    @Override
    public void resultOrder(FosterOrder data) {
        // Clearing first makes each reply replace the rows instead of adding to them.
        orderAdapter.clearData();
        orderAdapter.setData(data.lists);
    }

    @Override
    public void resultFosterInfo(ArrayList<FosterInfo> data) {

    }

    @Override
    public void resultJournalList(Journal data) {
        journalAdapter.clearData();
        journalAdapter.setData(data.lists);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of showing an empty snackbar.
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
