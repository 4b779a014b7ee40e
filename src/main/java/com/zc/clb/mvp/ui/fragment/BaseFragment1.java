/*
 * Builds a list tab that a host screen feeds. onCreateView inflates the layout, reads mType and
 * then calls initView, initData, initRecycleView and initPaginate in that order. The first time
 * the tab becomes visible it calls getData, and the subclass forwards that request to the host.
 * The host drives the loading indicators through the BaseView callbacks and returns pages to the
 * subclass. pullToRefresh tells the subclass whether to replace or append, and NullTime counts
 * empty pages so that paging stops. The search panel is toggled by clickSearch and hidden when the
 * tab leaves view.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base for a list tab of a host screen (journals, purchases, commission): pull-to-refresh, a
 * paging footer, a search panel that the host's 筛选 toggles and an empty-state view. The "type"
 * argument names the tab to the host, which loads the data and hands it back.
 */
public abstract class BaseFragment1 extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, RunningWaterContract.BaseView, View.OnClickListener {

    /**
     * Read from the "type" string argument; newInstance must have set it, because getArguments()
     * is used without a null check.
     */
    protected String mType;
    protected RecyclerView mRecyclerView;
    protected Paginate mPaginate;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RelativeLayout mLayout;
    protected RelativeLayout mEmptyLayout;

    /**
     * Set only between startLoadMore and endLoadMore; Paginate reads it through isLoading so that
     * it does not trigger twice.
     */
    protected boolean isLoadingMore;
    /**
     * Tracks whether the search panel is open; clickSearch and onUserInvisible keep it in step
     * with mLayout's visibility.
     */
    boolean isShow = false;
    /**
     * True means the next page replaces the list; onLoadMore sets it to false and onRefresh sets
     * it to true.
     */
    protected boolean pullToRefresh = true;
    /**
     * The number of empty pages in a row; subclasses reset it on a refresh and raise it on each
     * empty page.
     */
    protected int NullTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_layout3, container, false);
        // A missing "type" argument leaves mType null, which is then passed on to the host.
        mType = getArguments().getString("type");
        // initView runs initSearch, so the subclass's panel exists before initData builds the
        // adapter.
        initView(view);
        initData();
        initRecycleView();
        // Paginate is built last, after initData has set the adapter that it wraps.
        initPaginate();
        return view;
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mEmptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
        mEmptyLayout.setVisibility(View.GONE);
        view.findViewById(R.id.empty_icon).setOnClickListener(this);

        mLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
        // A touch on the dimmed area around the panel closes it.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                // Returning false lets the touch still reach the views beneath after the panel
                // closes.
                return false;
            }
        });
        initSearch();
    }

    /**
     * Opens or closes the search panel; showSearch runs when it opens.
     */
    public void clickSearch() {
        if (!isShow) {
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
            // showSearch runs only when the panel opens, never when it closes.
            showSearch();
        } else {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void onRefresh() {
        // NullTime is not reset here; the subclass's updateData does that when pullToRefresh is
        // true.
        pullToRefresh = true;
        getData();
    }

    @Override
    protected void onFirstUserVisible() {
        // The first load waits until the tab is actually shown, not until it is created.
        getData();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Returning to the tab re-checks the empty state against the current data size.
        refreshView();
    }

    @Override
    protected void onUserInvisible() {
        // The panel is closed quietly; showSearch is not called, and isShow is cleared so that the
        // next clickSearch opens it.
        if (isShow) {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // A one-column grid, so it behaves as a vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(getContext(), 1));
    }

    /**
     * Paging stops after three empty pages in a row (NullTime).
     */
    private boolean hasMore() {
        // For example, pages of 10, 0, 0 and 0 rows push NullTime to 3, and paging stops; a
        // refresh resets the count.
        return NullTime < 3;
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                pullToRefresh = false;
                // Paging needs at least one row loaded; with an empty list, only a refresh loads
                // data.
                if (getDataSize() > 0 && hasMore()) {
                    getData();
                } else {
                    // The footer change is posted because Paginate calls back during scrolling,
                    // when the adapter must not be changed directly.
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
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // The loading footer stays hidden until startLoadMore shows it.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showLoading(String type) {
        // Posting through the main thread lets the host call this from any thread; hideLoading has
        // no such hop and must be called on the main thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading(String type) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore(String type) {
        isLoadingMore = true;
        // The loading footer appears while a page is in flight.
        mPaginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void endLoadMore(String type) {
        isLoadingMore = false;
        // Posted for the same reason as in onLoadMore: the footer row is removed outside any
        // layout or scroll pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_icon:
                onRefresh();
                break;
        }
    }

    /**
     * Shows the list, or the empty view when there is nothing to show.
     */
    protected void refreshView() {
        if (getDataSize() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void initSearch();

    protected abstract void showSearch();

    protected abstract void initData();

    protected abstract void getData();

    public abstract int getDataSize();
}
