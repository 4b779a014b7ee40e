/*
 * Shows a pull-to-refresh, paged list of users. The list kind, act, and the title come from the
 * launching intent. act goes to the adapter and into every getUserList request, together with the
 * offset data.size(). renderUserListResult replaces the list after a refresh and appends after a
 * load-more; null or empty pages raise NullTime, and paging stops at 3. A row's send button
 * broadcasts a local "action_send_message" intent carrying the user's id and act.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMessageItem1Component;
import com.zc.clb.di.module.MessageItem1Module;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.MessageItemUserPresenter;
import com.zc.clb.mvp.ui.adapter.MessageItemUserAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the swipe layout's refresh listener; both paths share
 * data, pullToRefresh and NullTime.
 */
public class MessageItemUserActivity extends BaseActivity<MessageItemUserPresenter> implements MessageItemUserContract.View, SwipeRefreshLayout.OnRefreshListener {
    private MessageItemUserAdapter adapter;
    private boolean isLoadingMore;
    private Paginate mPaginate;
    private ArrayList<UserInfo> data = new ArrayList<>();
    /**
     * List kind read from the intent's "act" extra and sent with every request and broadcast;
     * getStringExtra gives null when the extra is absent.
     */
    private String act = "";
    /**
     * true makes the next result replace the list; onRefresh sets it and onLoadMore clears it, and
     * it starts true for the first page.
     */
    private boolean pullToRefresh = true;

    /**
     * Row count before appending, used as the start of notifyItemRangeInserted: 15 rows plus 5 new
     * ones reports 5 inserted from position 15.
     */
    int preEndIndex;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_title)
    TextView tvTitle;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection goes through the MessageItem1 component and module, which set mPresenter
        // before initData uses it.
        DaggerMessageItem1Component
                .builder()
                .appComponent(appComponent)
                .messageItem1Module(new MessageItem1Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_item_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the adapter is built, because the adapter also receives act.
        act = getIntent().getStringExtra("act");
        tvTitle.setText(getIntent().getStringExtra("title"));
        setTitle(getIntent().getStringExtra("title"));
        adapter = new MessageItemUserAdapter(data, act);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only the send button in a row reacts; other row taps are ignored.
                switch (view.getId()) {
                    case R.id.message_one_send:
                        MessageItemUserActivity.this.onClick((UserInfo) data);
                        break;
                    default:
                        break;
                }
            }
        });
        initRecycleView(); //初始化 RecycleView
        mRecyclerView.setAdapter(adapter);
        initPaginate();
        // data is empty here, so the first request uses offset 0 with pullToRefresh true.
        mPresenter.getUserList(act, pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this app get
     * the intent; the user id travels as a string.
     */
    private void onClick(UserInfo userInfo) {
        Intent intent = new Intent();
        intent.setAction("action_send_message");
        intent.putExtra("id", String.valueOf(userInfo.id));
        intent.putExtra("type", act);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @OnClick({R.id.nav_back})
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
    public void onRefresh() {
        // Clearing first makes the offset 0 and resets NullTime, so a refresh always starts paging
        // over.
        clear();
        pullToRefresh = true;
        mPresenter.getUserList(act, pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    /**
     * Empties the list, resets the empty-page counter and redraws the whole adapter.
     */
    private void clear() {
        NullTime = 0;
        this.data.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化 RecycleView
     */
    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // Inflated without a parent; tapping its icon runs the same refresh as a swipe.
        final View emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    @Override
    public void showLoading() {
        // Observed on the main thread, so setRefreshing runs on the UI thread whichever thread
        // calls showLoading.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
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

    @Override
    public void startLoadMore() {
        this.isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        this.isLoadingMore = false;
        // Posted to the view's queue, so the Paginate change runs after the current callback
        // returns.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    @Override
    public void renderUserListResult(ArrayList<UserInfo> data) {
        if (pullToRefresh) {
            this.data.clear();
        }
        preEndIndex = this.data.size();
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        } else {
            NullTime++;
        }
        if (pullToRefresh) {
            adapter.notifyDataSetChanged();
        } else {
            if (data != null && data.size() > 0)
                adapter.notifyItemRangeInserted(preEndIndex, data.size());
            else
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Number of null or empty pages received since the last clear; paging stops once it reaches 3.
     */
    protected int NullTime = 0;

    /**
     * True while fewer than 3 empty pages have arrived: at 2 it is true, at 3 it is false.
     */
    private Boolean hasMore() {
        return NullTime < 3 ? true : false;
    }

    /**
     * 初始化 Paginate
     */
    private void initPaginate() {
        // Guarded so only one Paginate is built.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Paginate-triggered requests always append, so the flag is cleared first.
                    pullToRefresh = false;
                    // An empty list, or 3 empty pages, turns paging off instead of requesting;
                    // otherwise the current row count is the offset.
                    if (data.size() > 0 && hasMore()) {
                        mPresenter.getUserList(act, pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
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
            // A threshold of 0 triggers loading only when the last item is reached;
            // hasMoreDataToLoad starts off.
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
            mPaginate.setHasMoreDataToLoad(false);
        }
    }
}
