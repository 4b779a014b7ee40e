/*
 * Lists member-card consumption records in a pull-to-refresh list with scroll-to-end loading.
 * initData sets the title and the header total from the "total" extra, installs a tappable empty
 * view, and builds the adapter once, which also sets up the refresh layout and Paginate. It then
 * requests the first page. Swipe refresh and reaching the end both call getConsumptionList with
 * the pullToRefresh flag and the current row count, and renderDataResult replaces or appends rows.
 * NullTime counts consecutive empty pages, and at three, paging stops.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerCardConsumptionComponent;
import com.zc.clb.di.module.CardConsumptionModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter;
import com.zc.clb.mvp.ui.adapter.CardConsumptionAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 会员卡消费
 */
public class CardConsumptionActivity extends BaseActivity<CardConsumptionPresenter> implements CardConsumptionContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nav_title)
    TextView textView;

    @BindView(R.id.header_total)
    TextView tvTotal;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RxPermissions mRxPermissions;
    private Paginate mPaginate;
    private DefaultAdapter mAdapter;
    /**
     * The rows behind the adapter; their count is sent as the paging offset.
     */
    private List<CardConsumption.item> mUsers = new ArrayList<>();
    private View emptyView;
    /**
     * Set by startLoadMore and cleared by endLoadMore. Paginate reads it through isLoading so it
     * does not start another load while one is running.
     */
    private boolean isLoadingMore;
    /**
     * True for the first load and for swipe refresh, and set false by onLoadMore. renderDataResult
     * uses it to choose between replacing and appending rows.
     */
    boolean pullToRefresh = true;
    //连续返回空数据的次数，达到3次视为没有更多数据
    protected int NullTime = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mRxPermissions = new RxPermissions(this);
        DaggerCardConsumptionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cardConsumptionModule(new CardConsumptionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_consumption;
    }

    @OnClick({R.id.nav_back})
    public void onClick(ImageView view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textView.setText("会员卡消费");
        setTitle("会员卡消费");
        tvTotal.setText(TextViewUtil.CommonHeaderStyle(this,getIntent().getStringExtra("total"), "会员卡消费（元）"));
        // Inflated with no parent. Tapping its icon runs onRefresh, so an empty screen can be
        // reloaded from scratch.
        emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);

        //初始化recyclerView
        if(mAdapter==null){
            mAdapter = new CardConsumptionAdapter(mUsers);
            setAdapter( mAdapter);
        }
        // mUsers is still empty here, so the first page is requested from offset 0 in refresh
        // mode.
        mPresenter.getConsumptionList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
    }

    @Override
    public void onRefresh() {
        // Resetting the flag makes the next result replace the rows. The offset sent is still the
        // current count, for example 30, together with the flag.
        pullToRefresh = true;
        mPresenter.getConsumptionList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
    }

    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // A one-column grid lays the records out as a plain vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showProgress");
        // Hops to the main thread, so showLoading may be called from any thread while the spinner
        // is still changed on the UI thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        LogUtils.d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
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
     * The adapter is attached before Paginate is built, because Paginate.with hooks into this
     * RecyclerView.
     */
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
        initRecycleView();
        initPaginate();
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        isLoadingMore = false;
        // Posted so the change runs after the current scroll or layout pass rather than inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    /**
     * A non-empty page clears the rows and resets NullTime on refresh, then appends. A refresh
     * redraws everything, while a load-more only inserts the new range: with 20 rows and 10 new
     * ones, positions 20 to 29. A null or empty page clears nothing and only raises NullTime, so
     * old rows stay on an empty refresh.
     */
    @Override
    public void renderDataResult(CardConsumption cardConsumption) {
        ArrayList<CardConsumption.item> users = cardConsumption.lists;
        if (users != null && users.size() > 0) {
            if (pullToRefresh) {
                mUsers.clear();
                NullTime = 0;
            }
            int preEndIndex = mUsers.size();
            mUsers.addAll(users);
            if (pullToRefresh)
                mAdapter.notifyDataSetChanged();
            else
                mAdapter.notifyItemRangeInserted(preEndIndex, users.size());
        } else {
            NullTime++;
        }
    }


    /**
     * True while NullTime is 0, 1 or 2, and false from 3 on. Only a non-empty refreshed page
     * resets it.
     */
    private Boolean hasMore() {
        return NullTime < 3 ? true : false;
    }


    private void initPaginate() {
        if (mPaginate == null) {
            // Switches to append mode, then loads the next page only if rows exist and hasMore
            // holds. Otherwise the loading footer is turned off on the next UI pass.
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    pullToRefresh = false;
                    if (getDataSize() > 0 && hasMore()) {
                        mPresenter.getConsumptionList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
                    } else {
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                mPaginate.setHasMoreDataToLoad(false);
                            }
                        });
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return !hasMore();
                }
            };

            // A threshold of 0 fires onLoadMore only when the last item is reached.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();


            // Starts with the loading footer off, so no footer row appears before data arrives.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }


    @Override
    protected void onDestroy() {
        DefaultAdapter.releaseAllHolder(mRecyclerView);//super.onDestroy()之前调用该方法
        super.onDestroy();
        this.mRxPermissions = null;
        this.mPaginate = null;
    }

    /**
     * onLoadMore uses this to skip loading more while the list is empty.
     */
    public int getDataSize() {
        return mUsers.size();
    }
}
