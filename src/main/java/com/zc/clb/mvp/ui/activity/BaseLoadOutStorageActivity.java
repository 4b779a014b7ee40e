/*
 * Base for list screens with the same structure as BaseLoadChildActivity, but it inflates
 * activity_base_recyclerview2. initData(Bundle) sets the order: find views, run the subclass
 * initData, configure the list, attach Paginate, then make the first getData request. Refresh, the
 * empty icon and the search button call onRefresh with pullToRefresh true. Paginate's load-more
 * calls getData with pullToRefresh false, so subclass data can be replaced or appended. Subclasses
 * bracket page loads with startLoadMore and endLoadMore, and call refreshView after their data
 * changes.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseLoadOutStorageActivity<P extends IPresenter> extends BaseLoadActivity2<P> implements SwipeRefreshLayout.OnRefreshListener, IView, View.OnClickListener {
    protected FrameLayout frameLayout;
    protected RelativeLayout mMainLayout;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RelativeLayout mEmptyLayout;
    protected Paginate mPaginate;
    /**
     * Returned through Paginate's isLoading, which stops it from firing another load-more while
     * this is true.
     */
    protected boolean isLoadingMore;
    protected RelativeLayout mLayout;
    protected ClearEditText searchText;
    /**
     * Records whether the search bar is visible: clickSearch flips it and onPause clears it.
     */
    boolean isShow = false;
    /**
     * Read by getData: true for a refresh that replaces the data, false for a load-more that
     * appends to it.
     */
    protected boolean pullToRefresh = true;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_recyclerview2;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides an open search bar when the screen pauses, so it is closed when the user returns.
        if (isShow) {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }
    /**
     * 是否分页
     */
    protected int NullTime = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initRecycleView and initPaginate depend on the views that initView finds, so this order
        // has to be kept.
        initView();
        initData();
        initRecycleView();
        initPaginate();
        getData();
    }

    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mSwipeRefreshLayout.setFocusable(true);
        mSwipeRefreshLayout.setFocusableInTouchMode(true);
        mSwipeRefreshLayout.requestFocus();
        this.frameLayout = (FrameLayout) findViewById(R.id.base_layout);
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mLayout = (RelativeLayout) findViewById(R.id.search_layout);
        // Each touch on the search layout toggles its visibility. Returning false lets the touch
        // carry on to child views.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                return false;
            }
        });
        // Called before mEmptyLayout and searchText are assigned, so subclasses cannot use those
        // fields here.
        initSearch();
        mEmptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        searchText = (ClearEditText) findViewById(R.id.search_et_input);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.empty_icon).setOnClickListener(this);
    }


    public void clickSearch() {
        if (!isShow) {
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
        } else {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    protected abstract void initData();
    @Override
    public void onRefresh() {
        // A fallback that stops the spinner after 5000 ms even if hideLoading never runs.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 5000);
        // Marks this request as a refresh before getData reads the flag.
        pullToRefresh = true;
        getData();
    }

    protected abstract void getData();

    public abstract int getDataSize();
    protected abstract void initSearch();

    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }
    private Boolean hasMore() {
        if (NullTime < 3)
            return true;
        else return false;
    }

    protected void initPaginate() {
        // Paginate calls onLoadMore at the end of the list, and checks isLoading and
        // hasLoadedAllItems before each call.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Load next page of data (e.g. network or database)
                pullToRefresh = false;
                LogUtils.d("onLoadMore");
                // Requests a page only when data already exists and hasMore holds. Otherwise, for
                // example with an empty list, the loading row is turned off in a runnable posted
                // to the RecyclerView.
                if (getDataSize() > 0&&hasMore()) {
                    getData();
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

        // A threshold of 0 triggers load-more at the last item. The loading row starts hidden
        // until startLoadMore is called.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showLoading() {
        // Posts to the main thread, so it works from any thread. hideLoading calls the view
        // directly and so must run on the UI thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void startLoadMore() {
        // Marks a page load as running and makes Paginate show its loading row.
        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
    }

    public void endLoadMore() {
        // Clears the flag immediately and hides the loading row in a later post on the
        // RecyclerView.
        isLoadingMore = false;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before UiUtils.snackbarText is reached.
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


    protected void refreshView() {
        // Example: with getDataSize 0, only the empty layout is visible, and tapping its icon
        // starts a refresh.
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

    /**
     * Set from the search box only when the search button is pressed. Other refreshes reuse the
     * last value.
     */
    protected String mKey;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the empty icon and the search button end in onRefresh, so either one starts a
            // replace-style request.
            case R.id.empty_icon:
                onRefresh();
                break;
            case R.id.search_btn:
                mKey = searchText.getText().toString();
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
