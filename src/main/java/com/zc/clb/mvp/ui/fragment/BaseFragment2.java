/*
 * Sets up a full-screen list screen with a title bar. initView inflates base_fragment_layout2,
 * finds the bar texts, list, refresh layout, empty view and search panel, and configures the list.
 * It then calls the subclass's initView and finally builds Paginate. The subclass's getData
 * reaches its presenter, which drives the FosterContract.View loading callbacks. pullToRefresh and
 * NullTime tell the subclass whether to replace the list and when to stop. Unlike BaseFragment1,
 * onRefresh resets NullTime here, and the end of paging is decided by the subclass's noEnd.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base for a full-screen list fragment with its own title bar (tvTitle, and the two actions
 * tvLeft and tvRight that the subclass names and shows), pull-to-refresh, a paging footer, a
 * search panel (mLayout) and an empty-state view. The subclass's initView() fills them in before
 * ButterKnife binds the view, so its bindings reach the panel it adds.
 */
public abstract class BaseFragment2<P extends IPresenter> extends BaseFragment<P> implements FosterContract.View,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    protected TextView tvTitle;
    protected TextView tvLeft;
    protected TextView tvRight;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RelativeLayout mEmptyLayout;
    protected RelativeLayout mLayout;
    protected Paginate mPaginate;

    /**
     * Set only between startLoadMore and endLoadMore, and reported to Paginate through isLoading.
     */
    protected boolean isLoadingMore;
    boolean isShow = false;
    /**
     * True means the next page replaces the list; onLoadMore sets it to false before fetching.
     */
    protected boolean pullToRefresh = true;
    /**
     * Reset to 0 on each refresh; how it rises and what limit applies is up to the subclass,
     * through noEnd.
     */
    protected int NullTime = 0;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_layout2, container, false);
        tvTitle = (TextView) view.findViewById(R.id.nav_title);
        // "添加" sits on nav_right_text2 and "筛选" on nav_right_text1.
        tvLeft = (TextView) view.findViewById(R.id.nav_right_text2);
        tvRight = (TextView) view.findViewById(R.id.nav_right_text1);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEmptyLayout = (RelativeLayout) view.findViewById(R.id.layout_empty);
        mLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
        // A one-column grid, so it behaves as a vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(getContext(), 1));
        initView();
        // Paginate wraps the adapter the list has when it is built, so the subclass's initView
        // must set the adapter before this call.
        initPaginate();
        return view;
    }

    /**
     * Opens or closes the search panel.
     */
    public void clickSearch() {
        // The panel's visibility and isShow flip together, and nothing runs when the panel opens.
        mLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        isShow = !isShow;
    }

    @Override
    public void onRefresh() {
        pullToRefresh = true;
        // The empty-page count restarts here, so a refresh always allows paging again.
        NullTime = 0;
        getData();
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                pullToRefresh = false;
                // Paging continues only while the subclass reports that more may follow; otherwise
                // the footer is hidden by a post, outside the scroll callback.
                if (noEnd()) {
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
                return !noEnd();
            }
        };
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // The loading footer stays hidden until startLoadMore shows it.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showLoading() {
        // Hops to the main thread so the presenter can call this from a background thread;
        // hideLoading does not hop.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
        // Posted so the footer row is removed outside any layout or scroll pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    @Override
    public void killMyself() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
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
        // The subclass calls this after changing its data; nothing in this class calls it.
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
     * Fills in the bar, the list's adapter and the search panel.
     */
    protected abstract void initView();

    protected abstract void getData();

    protected abstract int getDataSize();

    /**
     * Whether another page may follow.
     */
    protected abstract boolean noEnd();
}
