/*
 * Base for a list screen built on BaseActivity that combines swipe-to-refresh, a search panel that
 * can be toggled, an empty-state view and scroll paging through Paginate. Subclasses provide
 * initData, initSearch, getData and getDataSize. initData(Bundle) binds the views, then runs
 * subclass setup, RecyclerView setup and Paginate setup, and finally the first getData. Refresh,
 * the search button and the empty icon go through onRefresh with pullToRefresh true, while
 * onLoadMore sets it false. Paging continues while items exist and NullTime is below 3, and
 * isLoadingMore tells Paginate that a load is running.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity;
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

public abstract class BaseRRCActivity<P extends IPresenter> extends BaseActivity<P> implements
        SwipeRefreshLayout.OnRefreshListener, IView, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * layoutHead and layoutKey are only looked up here. Showing or hiding them is left to
     * subclasses.
     */
    protected RelativeLayout mLayout, mMainLayout, mEmptyLayout, layoutKey, layoutHead;
    protected ClearEditText searchText;
    protected FrameLayout frameLayout;
    /**
     * Set from searchText only when the search button is tapped; getData can use it as the filter.
     */
    protected String mKey;
    protected Paginate mPaginate;
    protected boolean isLoadingMore;
    boolean isShow = false;
    /**
     * Distinguishes a full reload (true, from onRefresh) from a page append (false, from
     * onLoadMore).
     */
    protected boolean pullToRefresh = true;
    /**
     * Only hasMore reads this, comparing it with 3; nothing in this class changes it.
     */
    protected int NullTime = 0;

    /**
     * onDestroy and stopProgress both check this for null before touching it.
     */
    private Dialog mDialogProgress;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses the search panel on pause so that isShow and the panel's visibility still
        // match on resume.
        if (isShow) {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are bound first because subclass setup and RecyclerView setup use them, and
        // Paginate is built before the first getData.
        initView();
        initData();
        initRecycleView();
        initPaginate();
        getData();
    }

    protected abstract void initData();

    /**
     * This method is private, so subclasses cannot replace the view binding. They can only add to
     * it through initSearch and initData.
     */
    private void initView() {

        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mSwipeRefreshLayout.setFocusable(true);
        mSwipeRefreshLayout.setFocusableInTouchMode(true);
        mSwipeRefreshLayout.requestFocus();

        frameLayout = findViewById(R.id.base_layout);
        mMainLayout = findViewById(R.id.main_layout);
        mLayout = findViewById(R.id.search_layout);

        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                return false;
            }
        });

        // Runs before mEmptyLayout, searchText, layoutHead and layoutKey are assigned, so
        // initSearch overrides must not use them.
        initSearch();

        mEmptyLayout = findViewById(R.id.layout_empty);

        searchText = findViewById(R.id.search_et_input);
        layoutHead = findViewById(R.id.recycler_view_top);
        layoutKey = findViewById(R.id.search_key);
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

    @Override
    public void onRefresh() {
        // Ensures the spinner stops after 5000 ms even when no hideLoading call arrives.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 5000);
        pullToRefresh = true;
        getData();
    }

    protected abstract void initSearch();

    protected abstract void getData();

    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // A GridLayoutManager with one column gives a single vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    public abstract int getDataSize();

    // More data is assumed until NullTime reaches 3
    private Boolean hasMore() {
        if (NullTime < 3) {
            return true;
        } else {
            return false;
        }
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                pullToRefresh = false;
                LogUtils.d("onLoadMore");
                // For example, with 15 items and NullTime 2, another page is fetched. With an
                // empty list, or with NullTime at 3, the footer is turned off instead.
                if (getDataSize() > 0 && hasMore()) {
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

        // Threshold 0 triggers loading only at the very last item. Paging stays off until
        // startLoadMore.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        mPaginate.setHasMoreDataToLoad(false);
    }


    @Override
    public void showLoading() {
        // Posting through an Observable on the main thread lets a presenter call this from a
        // background thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));

    }

    @Override
    public void hideLoading() {
        LogUtils.d("hideLoading-false");
        // Touches the view directly, so this must run on the main thread.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void startLoadMore() {
        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
    }

    public void endLoadMore() {
        isLoadingMore = false;
        // The flag clears immediately, while turning off the Paginate footer is queued on the
        // RecyclerView.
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
        // An empty result swaps the list for mEmptyLayout, whose icon triggers onRefresh.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_icon:
                this.onRefresh();
                break;
            case R.id.search_btn:
                // Captures the current text as the key before reloading from the first page.
                mKey = searchText.getText().toString();
                this.onRefresh();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away avoids leaving
        // it attached to a destroyed window. The field is then cleared.
        if (mDialogProgress != null) {
            if (mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
            mDialogProgress = null;
        }
    }

    private synchronized void stopProgress() {
        // The check skips dismiss while the activity is finishing, and when no dialog exists or it
        // is already hidden.
        if (!isFinishing() && mDialogProgress != null && mDialogProgress.isShowing()) {
            mDialogProgress.dismiss();
        }
    }
}
