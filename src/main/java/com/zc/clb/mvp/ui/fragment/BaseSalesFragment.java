/*
 * Base fragment for one tab of the sales statistics screen: a pull-to-refresh list with an empty
 * placeholder, a collapsible search panel and Paginate-driven loading of further pages. Subclasses
 * supply the filter panel (initSearch, showSearch), the request (getData) and the data
 * (updateData, getDataSize). Reloads set pullToRefresh to true and scroll-to-end loads set it to
 * false, so updateData knows whether to replace or append. Paging stops once NullTime, the count
 * of empty responses since the last reload, reaches 3. The host SalesStatisticsActivity, taken on
 * first visibility, holds the date range shared by all tabs.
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
import android.widget.TextView;

import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseSalesFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, SalesStatisticsContract.BaseView, View.OnClickListener {

    protected  SwipeRefreshLayout mSwipeRefreshLayout;
    protected  RecyclerView mRecyclerView;
    protected  RelativeLayout mEmptyLayout;

    protected RelativeLayout mLayout;
    protected TextView etStartTime, etEndTime;

    /**
     * Reported to Paginate as the loading state; set by startLoadMore and cleared by endLoadMore.
     */
    protected boolean isLoadingMore;
    protected Paginate mPaginate;
    protected SalesStatisticsActivity activity;

    protected String mType;
    /**
     * Whether the search panel is expanded; clickSearch toggles it and onUserInvisible resets it.
     */
    boolean isShow = false;
    protected boolean pullToRefresh = true; //是否重新请求数据

    /**
     * Subclasses count consecutive empty responses here; hasMore stops paging at 3.
     */
    protected int NullTime = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.base_fragment_layout3, null);
        // The "type" argument must be present or this throws; it selects the tab and its analytics
        // name.
        mType = getArguments().getString("type");
        // Order matters: the views must exist before initData and initRecycleView use them, and
        // the RecyclerView must be configured before Paginate attaches to it.
        initView(layout);
        initData();
        initRecycleView();
        initPaginate();
        return layout;
    }

    private void initView(View layout) {
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);  // 设置下拉刷新的按钮的颜色
        mEmptyLayout = (RelativeLayout) layout.findViewById(R.id.layout_empty);
        mEmptyLayout.setVisibility(View.GONE);
        layout.findViewById(R.id.empty_icon).setOnClickListener(this);

        //搜索筛选区域
        mLayout = (RelativeLayout) layout.findViewById(R.id.search_layout);
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the search area toggles it; returning false leaves the event
                // unconsumed, so child views that consume touches keep them and don't trigger the
                // toggle.
                clickSearch();
                return false;
            }
        });
        initSearch();
    }

    /** 初始化搜索筛选
     */
    protected abstract void initSearch();


    public void clickSearch() {
        if (!isShow) {
            //点击时伸展
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
            // The panel's content is loaded only when it opens, not when it closes.
            showSearch();
        } else {
            //点击时收缩
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }


    }


    public void onRefresh() {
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
        // Later callbacks such as onUserVisible read activity, so this first-visible hook must run
        // before them.
        activity = (SalesStatisticsActivity) getActivity();
        if(etStartTime!=null && etEndTime!=null){
            etStartTime.setText(activity.mStartTime);
            etEndTime.setText(activity.mEndTime);
        }
        getData();
    }

    /**
     * 当前界面已被隐藏，这里一般做一些暂停的操作
     */
    @Override
    protected void onUserInvisible() {
        // Collapses an open panel when the tab is hidden, so it reappears closed.
        if (isShow) {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is "activity title->tab name"; onPause builds the same string so that
        // start and end events pair up.
        MobclickAgent.onPageStart(getActivity().getTitle() + "->" + SalesStatisticsActivity.getTitleName(mType));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getTitle() + "->" + SalesStatisticsActivity.getTitleName(mType));
    }

    /**
     * 当前界面正在展示
     */
    @Override
    protected void onUserVisible() {
        if(etStartTime!=null && etEndTime!=null){
            etStartTime.setText(activity.mStartTime);
            etEndTime.setText(activity.mEndTime);
        }
        super.onUserVisible();
        // Only toggles between the list and the empty placeholder; it does not fetch again.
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

    protected abstract void initData();



    protected void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(getContext(), 1));
    }


    private Boolean hasMore() {

        // Stays true for NullTime 0, 1 and 2; three empty responses in a row end paging until a
        // reload resets the counter.
        return NullTime<3?true:false;
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Marks this as an append, so updateData keeps the rows already shown.
                pullToRefresh = false;
                LogUtils.d("onLoadMore");

                // An empty list never pages; loading starts again from a pull-to-refresh.
                if(getDataSize()>0&&hasMore()){
                    getData();
                }else{
                    // Deferred with post so the loading row is not removed while RecyclerView is
                    // still dispatching the scroll that fired this callback.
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
                return isLoadingMore; // 加载状态
            }

            @Override
            public boolean hasLoadedAllItems() {
                return !hasMore(); // 判断是否全部记载完毕
            }
        };

        // With threshold 0, loading starts only when the last item becomes visible; the loading
        // row stays off until startLoadMore turns it on.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        mPaginate.setHasMoreDataToLoad(false);

    }


    public void showLoading() {

    }


    public void hideLoading() {

    }

    @Override
    public void showLoading(String type) {

        // Routed onto the main thread so callers on any thread can show the spinner.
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
        // Shows Paginate's loading row for the duration of the request; endLoadMore turns it off
        // again.
        mPaginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void endLoadMore(String type) {
        isLoadingMore = false;
        // Posted for the same reason as in onLoadMore: the loading row must not change mid-layout
        // or mid-scroll.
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


    /** 显示搜索筛选器
     */
    protected abstract void showSearch();



    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.empty_icon:
                // Tapping the empty icon reloads from the start.
                onRefresh();
                break;


            default:

                break;

        }


    }


    protected abstract void getData();



    protected void refresh() {

        // The placeholder shows only when getDataSize is 0; any positive count shows the list.
        int count = getDataSize();
        if (count > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


    public abstract  void updateData(Object datas);

    public  abstract  int getDataSize();

}
