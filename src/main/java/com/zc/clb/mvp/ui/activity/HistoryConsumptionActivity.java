/*
 * Lists order lines page by page: getData asks the presenter for a page, and getUserRecordResult
 * adds it to the list the adapter shows. mRecyclerView, pullToRefresh, mKey, NullTime and
 * refreshView() are inherited from BaseRRCActivity.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerHistoryConsumptionComponent;
import com.zc.clb.di.module.HistoryConsumptionModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.HistoryConsumptionPresenter;
import com.zc.clb.mvp.ui.adapter.RecordItemAdapter;

import java.util.ArrayList;

/**
 * 历史消费: settled order lines, page by page. With the optional "user" extra (the member chosen at
 * the till) the lines are that member's, sent as key = the member's phone; without it, the shop's.
 * The search text goes as name.
 */
public class HistoryConsumptionActivity extends BaseRRCActivity<HistoryConsumptionPresenter> implements HistoryConsumptionContract.View {

    @BindView(R.id.nav_title)
    TextView mTitle;

    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<Order> mData = new ArrayList<>();
    private RecordItemAdapter adapter;
    /**
     * Null when the screen is opened without a "user" extra.
     */
    private UserInfo userInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHistoryConsumptionComponent
                .builder()
                .appComponent(appComponent)
                .historyConsumptionModule(new HistoryConsumptionModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    protected void initSearch() {

    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("user");
        mTitle.setText("历史消费");
        setTitle("历史消费");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RecordItemAdapter(mData);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        // Without a member, the phone goes as an empty string.
        String phone = userInfo == null ? "" : userInfo.phone;
        // The count of lines already held is the offset: with 20 lines loaded, the next request
        // starts at 20.
        mPresenter.getUserRecord(pullToRefresh, UserManage.getInstance().getUser().getToken(), phone, mKey, mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    @Override
    public void getUserRecordResult(ArrayList<Order> orderList) {
        // A refresh empties the list and resets NullTime before the new page is added.
        if (pullToRefresh) {
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (orderList != null && orderList.size() > 0) {
            mData.addAll(orderList);
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty page adds nothing and only raises NullTime by one.
            NullTime++;
        }
        // Runs after every reply, whether or not it added lines.
        refreshView();
    }
}
