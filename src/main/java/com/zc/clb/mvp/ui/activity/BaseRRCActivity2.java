/*
 * Base screen for a paginated, pull-to-refresh RecyclerView list, with a search bar, three search
 * header slots, a TabLayout and an empty-state view. initData(Bundle) runs a fixed order: bind
 * views, let the subclass prepare data, configure the list, attach Paginate, then call the
 * subclass's getData. Pull-to-refresh, the search button and the empty icon all go through
 * onRefresh, which sets pullToRefresh to true before getData. Paginate's onLoadMore sets it to
 * false, so getData can tell which path triggered it. Paging stops once getDataSize() is zero or
 * NullTime reaches 3. startLoadMore, endLoadMore and refreshView are left for the loading code to
 * call as results arrive.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 主体可切换的-嵌入TabLayout
 */
public abstract class BaseRRCActivity2<P extends IPresenter> extends BaseActivity<P> implements SwipeRefreshLayout.OnRefreshListener, IView, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected FrameLayout frameLayout;
    protected RelativeLayout mEmptyLayout;
    protected RelativeLayout mMainLayout;
    protected RelativeLayout mLayout;
    protected RelativeLayout mLayout2;
    protected RelativeLayout mLayout3;
    protected ClearEditText searchText;
    protected LinearLayout bar_search;
    protected RelativeLayout layoutKey;
    protected TextView tvSearch;
    protected TabLayout mTabLayout;
    /**
     * True for a refresh and false for a load-more; it starts true, so the first getData from
     * initData counts as a refresh.
     */
    protected boolean pullToRefresh = true;
    /**
     * Compared against 3 in hasMore(): at 3 or more, load-more stops.
     */
    protected int NullTime = 0; //记录为空的次数
    protected Paginate mPaginate;
    protected String mKey;
    /**
     * Reported to Paginate through isLoading(), so onLoadMore does not fire again while a page is
     * in flight.
     */
    protected boolean isLoadingMore;
    private Dialog mDialogProgress;

    protected abstract void getData();

    protected abstract void initData();

    public abstract int getDataSize();

    /**
     * 初始化检索头部
     */
    protected abstract void initSearch();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_recycler2;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initData();
        initRecycleView();
        initPaginate();
        getData();
    }
    private void initView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_content);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mSwipeRefreshLayout.setFocusable(true);
        mSwipeRefreshLayout.setFocusableInTouchMode(true);
        mSwipeRefreshLayout.requestFocus();
        frameLayout = (FrameLayout) findViewById(R.id.base_layout);
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mLayout = (RelativeLayout) findViewById(R.id.search_layout);
        mLayout2 = (RelativeLayout) findViewById(R.id.search_layout2);
        mLayout3 = (RelativeLayout) findViewById(R.id.search_layout3);
        // initSearch runs after the three search_layout containers are bound but before
        // searchText, layoutKey, tvSearch and bar_search are, so an override sees those later
        // fields as null.
        initSearch();
        mEmptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        searchText = (ClearEditText) findViewById(R.id.search_et_input);
        layoutKey = (RelativeLayout) findViewById(R.id.search_key);
        tvSearch = (TextView) findViewById(R.id.search_btn);
        tvSearch.setOnClickListener(this);
        bar_search = (LinearLayout) findViewById(R.id.bar_search);
        // The empty icon shares onClick with the search button, and tapping it retries through
        // onRefresh.
        findViewById(R.id.empty_icon).setOnClickListener(this);
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
    }

    @Override
    public void onRefresh() {
        // Whatever getData does, this clears the spinner 5 seconds after the pull, even if
        // hideLoading is never called.
        mSwipeRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 5000); // 延迟5秒，即5秒后结束刷新
        pullToRefresh = true;
        getData();
    }

    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    /**
     * True while NullTime is below 3: a count of 2 gives true, 3 gives false.
     */
    private Boolean hasMore() {
        return NullTime < 3 ? true : false;
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                pullToRefresh = false;
                LogUtils.d("onLoadMore");
                // Loads more only when the list already has items and hasMore() holds; otherwise
                // the loading row is turned off.
                if (getDataSize() > 0 && hasMore()) {
                    getData();
                } else {
                    // Posted rather than called directly because this callback can run during a
                    // RecyclerView scroll or layout pass, where adapter changes can be rejected.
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
        // A threshold of 0 fires onLoadMore only once the last item is on screen; the loading row
        // then starts hidden until startLoadMore shows it.
        mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
        mPaginate.setHasMoreDataToLoad(false);
    }

    /**
     * observeOn(mainThread) lets this be called from any thread, while the spinner update runs on
     * the main thread.
     */
    @Override
    public void showLoading() {
        // 显示下拉刷新的进度条
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        LogUtils.d("hideLoading-false");
        // 隐藏下拉刷新的进度条
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示加载更多
     */
    public void startLoadMore() {

        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
    }

    /**
     * 结束加载更多
     */
    public void endLoadMore() {
        // Clears the in-flight flag at once but hides the loading row via post, for the same
        // layout-pass reason as in onLoadMore.
        isLoadingMore = false;
        this.mRecyclerView.post(new Runnable() {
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
        // With 0 items, both the refresh layout and the list are hidden, so a retry goes through
        // the empty icon.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                // The keyword is stored in mKey before refreshing so that getData reads the new
                // value; an empty box gives an empty key.
                mKey = searchText.getText().toString();
                onRefresh();
                break;
            case R.id.empty_icon:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing avoids a leaked-window error after
        // destruction, and the reference is then dropped.
        if (mDialogProgress != null) {
            if (mDialogProgress.isShowing())
                mDialogProgress.dismiss();

            mDialogProgress = null;
        }
    }

    private synchronized void stopProgress() {
        if (!isFinishing()) {
            if (mDialogProgress != null && mDialogProgress.isShowing()) {
                mDialogProgress.dismiss();
            }
        }
    }
}
