/*
 * Base of a Mall2Fragment product tab: a pull-to-refresh RecyclerView with a Paginate footer.
 * onCreateView reads the tab index from the "type" argument, finds the Mall2Fragment in the same
 * fragment manager, and runs initData before initPaginate. The first load waits for LazyFragment's
 * onFirstUserVisible. After that, a pull sets pullToRefresh true and the footer sets it false
 * before either calls getData. The presenter's loading callbacks switch the spinner and
 * isLoadingMore, which Paginate reads to know whether a page is in flight.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base for a product tab of Mall2Fragment: a pull-to-refresh list with a paging footer. The pages
 * are requested through the Mall2Fragment found in the fragment manager, which routes the loading
 * callbacks back by the tab index mType.
 */
public abstract class BaseFragment6 extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, Mall2Contract.View {

    protected int mType;
    protected RecyclerView mRecyclerView;
    protected Paginate mPaginate;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stays null when no Mall2Fragment is among the manager's fragments; when there are several,
     * the loop keeps the last one.
     */
    protected Mall2Fragment mall2Fragment;

    protected boolean isLoadingMore;
    protected boolean pullToRefresh = true;
    protected int NullTime = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_layout6, null);
        // With no "type" key getInt gives 0, but the arguments themselves must be set or this
        // throws.
        mType = getArguments().getInt("type");
        for (Fragment f : getFragmentManager().getFragments()) {
            if (f instanceof Mall2Fragment) {
                mall2Fragment = (Mall2Fragment) f;
            }
        }
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // initData sets the adapter, which the paging wraps.
        initData();
        initPaginate();
        return view;
    }

    @Override
    public void onRefresh() {
        pullToRefresh = true;
        getData();
    }

    @Override
    protected void onFirstUserVisible() {
        getData();
    }

    /**
     * Paging continues while NullTime is 0, 1 or 2 and stops at 3.
     */
    private Boolean hasMore() {
        return NullTime < 3;
    }

    protected void initPaginate() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                pullToRefresh = false;
                // A page is requested only when some data is already loaded.
                if (getDataSize() > 0 && hasMore()) {
                    getData();
                } else {
                    // Posted so that the footer change runs after the current RecyclerView pass,
                    // not inside the scroll callback that called onLoadMore.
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

        // With a threshold of 0, onLoadMore fires only once the last item is on screen.
        mPaginate = Paginate.with(mRecyclerView, callbacks)
                .setLoadingTriggerThreshold(0)
                .build();
        // The footer stays hidden until startLoadMore shows it.
        mPaginate.setHasMoreDataToLoad(false);
    }

    protected abstract void getData();

    protected abstract void initData();

    protected abstract void initRecycleView();

    public abstract int getDataSize();

    public abstract void updateData(Object object);

    @Override
    public void showLoading(int type) {
        // Hops to the main thread before touching the view, so callers on any thread may use it.
        // hideLoading has no such hop and must be called on the main thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading(int type) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore(int type) {
        // While this is true, Paginate's isLoading answers true and no second page is requested
        // until endLoadMore clears it.
        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void endLoadMore(int type) {
        isLoadingMore = false;
        // Posted for the same reason as in onLoadMore, so the footer is hidden after the current
        // layout pass.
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
        // A null intent throws here instead of being passed to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }
}
