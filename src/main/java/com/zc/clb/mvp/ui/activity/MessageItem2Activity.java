/*
 * Shows a paged list of pets under the three-day birthday title and lets the user send each one a
 * reminder. initData builds the adapter, swipe-to-refresh and the Paginate scroller, then asks
 * MessageItem2Presenter for the first page, passing the current item count. The presenter replies
 * through renderPetListResult, which replaces the list on a refresh and appends to it otherwise.
 * Each null reply raises NullTime, and from the third one hasMore stops further pages. A send tap
 * broadcasts the pet's id, which MessageActivity's registered receiver turns into an SMS confirm
 * dialog.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zc.clb.di.component.DaggerMesageItem2Component;
import com.zc.clb.di.module.MesageItem2Module;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.presenter.MessageItem2Presenter;
import com.zc.clb.mvp.ui.adapter.MessageItem2Adapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class MessageItem2Activity extends BaseActivity<MessageItem2Presenter> implements MesageItem2Contract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 是否下拉刷新
     */
    private boolean pullToRefresh = true;
    /**
     * Counts null page replies since the last clear. hasMore allows loading while it is 0, 1 or 2,
     * so the third null reply ends paging.
     */
    protected int NullTime = 0;
    /**
     * The same list object is given to the adapter, so changing it and then calling the notify
     * methods updates the view.
     */
    private ArrayList<PetInfo> data = new ArrayList<>();

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.nav_title)
    TextView tvTitle;

    /**
     * The list size before an append, used as the start of notifyItemRangeInserted.
     */
    int preEndIndex;
    /**
     * Reported to Paginate through isLoading. It is set by startLoadMore and cleared by
     * endLoadMore.
     */
    private boolean isLoadingMore;
    private MessageItem2Adapter adapter;
    private Paginate mPaginate;

    @OnClick({R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMesageItem2Component
                .builder()
                .appComponent(appComponent)
                .mesageItem2Module(new MesageItem2Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_item_common;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("三日内过生日的宠物");
        setTitle("三日内过生日的宠物");
        adapter = new MessageItem2Adapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View convertView, int viewType, Object data, int position) {
                // Only clicks on the send button act; other clicks on an item are ignored.
                switch (convertView.getId()) {
                    case R.id.message_two_send:
                        onClick((PetInfo) data);
                        break;
                }
            }
        });
        initRecycleView();
        mRecyclerView.setAdapter(adapter);
        initPaginate();
        // The first request has pullToRefresh true and an item count of 0.
        mPresenter.getUserList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    /**
     * Broadcasts the pet id with the pet type. MessageActivity's receiver reads the id with
     * getStringExtra and, for a non-empty value, parses it with Integer.valueOf.
     */
    private void onClick(PetInfo petInfo) {
        Intent intent = new Intent();
        intent.setAction("action_send_message");
        intent.putExtra("id", petInfo.getId());
        intent.putExtra("type", MessageActivity.ACTION_MESSAGE_TYPE2);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onRefresh() {
        // clear empties the data and resets NullTime, so the request sends a count of 0 and paging
        // is allowed again.
        clear();
        pullToRefresh = true;
        mPresenter.getUserList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    private void clear() {
        data.clear();
        adapter.notifyDataSetChanged();
        NullTime = 0;
    }

    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);

        // Tapping the empty-state icon does the same as a pull-to-refresh.
        View emptyView = LayoutInflater.from(MessageItem2Activity.this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageItem2Activity.this.onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);

        // A grid with one span, so items are laid out in a single column.
        RecyclerView.LayoutManager mLayoutManager =
                new GridLayoutManager(this, 1);

        UiUtils.configRecycleView(mRecyclerView, mLayoutManager);
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showProgress");
        // setRefreshing is scheduled on the Android main thread through Observable.just, whatever
        // thread calls showLoading.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }


    @Override
    public void hideLoading() {
        LogUtils.d("hideLoading");
        // Unlike showLoading, this runs on the calling thread.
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
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        isLoadingMore = false;
        // Posted to the RecyclerView so it runs later on the main thread rather than inside the
        // current callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });

    }


    @Override
    public void renderPetListResult(ArrayList<PetInfo> list) {
        if (list == null) {
            NullTime++;
        } else {
            if (pullToRefresh) {
                data.clear();
            }
            preEndIndex = data.size();
            if (list != null && list.size() > 0) {
                data.addAll(list);
            }

            if (pullToRefresh) {
                adapter.notifyDataSetChanged();
            } else {
                if (list != null && list.size() > 0)
                    adapter.notifyItemRangeInserted(preEndIndex, list.size());
            }
        }
    }

    /**
     * With NullTime at 0, 1 or 2 this returns true; at 3 or more it returns false.
     */
    private Boolean hasMore() {
        if (NullTime < 3) {
            return true;
        } else {
            return false;
        }
    }

    private void initPaginate() {
        // Builds the paginator only once; later calls keep the existing one.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Clearing the flag before the request makes the reply append instead of
                    // replace.
                    pullToRefresh = false;
                    LogUtils.d("onLoadMore");
                    // A further page is requested only when some items are already loaded and
                    // hasMore allows it; otherwise paging is switched off.
                    if (data.size() > 0 && hasMore()) {
                        mPresenter.getUserList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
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
            // A threshold of 0 fires onLoadMore only when the end of the list is reached.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Paging starts switched off.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

}
