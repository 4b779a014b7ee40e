/*
 * Base list screen for the mall activity pages, loaded lazily: a swipe-to-refresh RecyclerView
 * with an empty-state view and a search panel that toggles on touch. Subclasses supply fetching,
 * counting and the search hooks. This class runs the first load on first visibility, reloads on a
 * pull or an empty-icon tap, and pages through Paginate when the last row shows. The presenter's
 * loading and load-more callbacks drive the spinner and the footer through isLoadingMore. isShow
 * tracks whether the search panel is open so it can be closed when the page is hidden, and page
 * views go to Umeng analytics on resume and pause.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Context;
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

import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseFragment5 extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, MallActivityListContract.BaseView, View.OnClickListener {

    /**
     * Integer page type from the arguments; Bundle.getInt yields 0 when the key is absent.
     */
    protected int mType;
    protected RecyclerView mRecyclerView;
    protected Paginate mPaginate;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RelativeLayout mLayout;

    /**
     * Reported to Paginate as isLoading; startLoadMore sets it and endLoadMore clears it.
     */
    protected boolean isLoadingMore;
    protected RelativeLayout mEmptyLayout;
    /**
     * Open state of the search panel; clickSearch flips it and onUserInvisible resets it to
     * closed.
     */
    boolean isShow = false;
    /**
     * True for a reload from a pull or retry and false for a paging request; it is only written
     * here, so getData implementations can read it.
     */
    protected boolean pullToRefresh = true;
    /**
     * hasMore allows paging only while this stays below 3; this class never changes it.
     */
    protected int NullTime = 0;
    /**
     * Host activity, set on first visibility and null before then; the cast fails if the host is
     * another activity type.
     */
    protected MallActivityListActivity activity;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_layout3, null);
        // Requires an arguments bundle, because getArguments() is used without a null check.
        mType = getArguments().getInt("type");
        // initView must bind the views before initRecycleView and initPaginate configure them.
        initView(view);
        initData();
        initRecycleView();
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

        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // clickSearch runs for each touch event this listener receives, and returning
                // false leaves the event unconsumed.
                clickSearch();
                return false;
            }
        });
        initSearch();
    }

    /**
     * When closed, it shows mLayout and calls showSearch; when open, it hides mLayout without
     * calling any hook.
     */
    public void clickSearch() {
        if (!isShow) {
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
            showSearch();
        } else {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void onRefresh() {
        // Marks the coming fetch as a full reload rather than a next page.
        pullToRefresh = true;
        getData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFirstUserVisible() {
        //当界面初始化完毕，并且第一次对用户可见的时候调用
        activity = (MallActivityListActivity) getActivity();

        // The activity field is assigned first, so getData implementations can use it on this
        // first load.
        getData();
    }

    @Override
    protected void onUserInvisible() {
        //当界面对用户不可见的时候调用
        if (isShow) {
            // Closes an open search panel when the page leaves view, so the page comes back with
            // the panel closed.
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Gives an empty string for any other host, so the page name is then just the activity title.
     */
    private String getTitle(int type) {
        String title = "";
        if (getActivity() instanceof MallActivityListActivity) {
            title = MallActivityListActivity.getTitle(type);
        }
        return title;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause builds the same string, so the analytics start and end events pair up.
        MobclickAgent.onPageStart(getActivity().getTitle() + getTitle(mType));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getTitle() + getTitle(mType));
    }

    @Override
    protected void onUserVisible() {
        //当界面对用户可见的时候调用
        super.onUserVisible();
        // Re-checks list versus empty view on each later return to the page.
        refresh();
    }

    @Override
    protected void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // A single-column grid, so rows lay out as a vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(getContext(), 1));
    }

    /**
     * For example, NullTime 2 gives true and NullTime 3 gives false, which also makes
     * hasLoadedAllItems true.
     */
    private Boolean hasMore() {
        return NullTime < 3 ? true : false;
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Paging request: the next getData call is for more rows, not a reload.
                pullToRefresh = false;
                LogUtils.d("onLoadMore");
                // An empty list or an exhausted counter skips the fetch and hides the footer
                // instead.
                if (getDataSize() > 0 && hasMore()) {
                    getData();
                } else {
                    // Posted so the adapter change runs after the scroll callback that called
                    // onLoadMore has returned.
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

        // Threshold 0 means onLoadMore fires only once the last item is visible.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // No footer at start; startLoadMore shows it when a page request begins.
        mPaginate.setHasMoreDataToLoad(false);
    }

    protected abstract void getData();

    protected abstract void initData();

    public abstract int getDataSize();

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public abstract void updateData(Object object);

    @Override
    public void showLoading(int type) {
        // Switches to the main thread before changing the spinner, so a background caller is
        // allowed.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading(int type) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore(int type) {
        isLoadingMore = true;
        // Shows Paginate's loading row while the page request is in flight.
        mPaginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void endLoadMore(int type) {
        isLoadingMore = false;
        // The flag clears immediately, but the footer is hidden on a later pass of the
        // RecyclerView's message queue.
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
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(android.R.id.message);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state icon retries with a full reload.
            case R.id.empty_icon:
                onRefresh();
                break;
        }
    }

    protected abstract void showSearch();

    protected abstract void initSearch();

    /**
     * getDataSize above 0 shows the refresh layout and the list; 0 hides both and shows the empty
     * view.
     */
    protected void refresh() {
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
}
