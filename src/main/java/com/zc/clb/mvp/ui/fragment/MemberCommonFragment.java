/*
 * Shows one sorted member list inside the members screen and pages through it, loading first when
 * the user first sees the page. onCreateView reads the sort key, finds the MembersFragment in the
 * same fragment manager, and builds the list, empty view and paginator. Every fetch goes through
 * that fragment's getUserList. Results come back through updateData, and loading state through
 * startLoadMore, endLoadMore and the typed show and hide methods. The pullToRefresh flag links the
 * two sides: it is set before a fetch and decides whether the next result replaces or extends the
 * list.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.ui.activity.CardListActivity;
import com.zc.clb.mvp.ui.activity.MemberEditActivity;
import com.zc.clb.mvp.ui.adapter.UserAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberCommonFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, MembersContract.BaseView {
    /**
     * Marks the member edit screen, so that its return triggers a refresh in onActivityResult.
     */
    private static final int REQUEST_CODE = 0x1;
    /**
     * The parent members screen that fetches users and places calls. It is null until onCreateView
     * finds it and again after onDestroy, and getData does nothing while it is null.
     */
    protected MembersFragment fragment;
    private EmptyRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private List<UserInfo> data = new ArrayList<>();
    private UserAdapter adapter;

    /**
     * The sort key from the arguments, used for the analytics title, for the rows' icon and
     * colour, and as the fetch filter.
     */
    private String mSort = "";

    private String getTitle(String sort) {

        String title = "";
        // Titles come from MembersFragment only when nested in it; otherwise the analytics page
        // name ends with an empty title.
        if (getParentFragment() instanceof MembersFragment) {
            title = MembersFragment.getTitle(sort);
        }
        return title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("首页->会员->" + getTitle(mSort));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页->会员->" + getTitle(mSort));
    }

    public static MemberCommonFragment newInstance(String sort) {
        MemberCommonFragment fragment = new MemberCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_common_fragment_layout, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        View emptyView = inflater.inflate(R.layout.common_empty, null);
        // Tapping the icon in the empty view runs a full refresh, so an empty list can be retried.
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);

        // Requires arguments set by newInstance; a fragment made without them throws here.
        mSort = getArguments().getString("sort");

        // Scans the fragment manager's fragments for the members screen. If several match, the
        // last one wins; if none does, fetching stays off.
        List<Fragment> list = getFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f instanceof MembersFragment) {
                this.fragment = (MembersFragment) f;
            }
        }
        // The rows' icon, colour and sort key are chosen by the members screen from the sort key.
        adapter = new UserAdapter(data, MembersFragment.getRid(mSort), MembersFragment.getColor(mSort), mSort);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                onClick(view, (UserInfo) data, position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The paginator is built after the adapter and layout manager are set on the list.
        initRecycleView();
        initPaginate();
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String type) {
        if (mSwipeRefreshLayout != null) {
            // Sets the spinner through a main-thread observer, so this may be called from a
            // background thread; it is skipped before the view exists.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer ->
                    mSwipeRefreshLayout.setRefreshing(true));
            LogUtils.d("showProgress");
        }
    }

    @Override
    public void hideLoading(String type) {
        mSwipeRefreshLayout.setRefreshing(false);
        LogUtils.d("hideLoading");
    }

    @Override
    public void onRequestPermissionSuccess(String title) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void startLoadMore(String type) {
        // Paginate reads this through isLoading, so it asks for no other page while one is in
        // flight.
        isLoadingMore = true;
        mPaginate.setHasMoreDataToLoad(true);
        LogUtils.d("startLoadMore");
    }

    /**
     * Counts empty pages received since the last refresh; hasMore stops paging once this reaches
     * 3.
     */
    protected int NullTime = 0;

    @Override
    public void endLoadMore(String type) {
        LogUtils.d("endLoadMore");
        isLoadingMore = false;

        // Turning off the footer is posted to the list's message queue rather than done at once,
        // deferring it past the current callback.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });

    }

    public void reset() {
        // Only sets the flag, so the next fetch result replaces the list instead of appending to
        // it.
        pullToRefresh = true;
    }

    @Override
    public void onRefresh() {
        pullToRefresh = true;
        getData();
    }

    private boolean pullToRefresh = true;

    /**
     * The row count is the paging offset: with 30 rows loaded, the next page is asked from 30. On
     * a refresh the old count still goes out, and the flag is passed along with it.
     */
    private void getData() {
        if (fragment != null)
            fragment.getUserList(pullToRefresh, mSort, data.size());
    }

    @Override
    public void showMessage(@NonNull String message) {
        UiUtils.snackbarText(message);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void updateData(Object obj) {

        // Clears only once the adapter exists, which is after onCreateView; before that, the list
        // and counter are left alone.
        if (pullToRefresh) {
            if (adapter != null) {
                data.clear();
                adapter.notifyDataSetChanged();
                NullTime = 0;
            }
        }

        if (obj != null) {
            if (adapter != null) {
                // An unchecked cast, so callers must pass an ArrayList of UserInfo.
                ArrayList<UserInfo> list = (ArrayList<UserInfo>) obj;

                if (list != null && list.size() > 0) {
                    data.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page adds to NullTime. Counts 0, 1 and 2 still allow loads, and the
                    // third empty page, reaching 3, ends paging.
                    NullTime++;
                }


            }
        }
    }

    private boolean isLoadingMore;

    /**
     * Runs the first fetch when LazyFragment reports the first visible moment.
     */
    @Override
    protected void onFirstUserVisible() {
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {//根据requestCode来区分请求码是从哪发出的
            case REQUEST_CODE://请求码
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void onClick(View view, UserInfo userInfo, int position) {
        LogUtils.d("userInfo:" + userInfo.truename);

        LogUtils.d("cancel:2131756031");
        LogUtils.d("view-id:" + view.getId());

        // The child of the row that was tapped decides the action.
        switch (view.getId()) {
            case R.id.member_pet_list:
            case R.id.member_name:
            case R.id.member_user_level:
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), MemberEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", userInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.member_layout_main:
                // Tapping the row body toggles that row between expanded and collapsed.
                updateUserList(position);
                break;
            case R.id.member_phone://拨打电话

                // Calls go through the members screen, and only for a non-empty phone number.
                if (fragment != null && !TextUtils.isEmpty(userInfo.phone)) {
                    fragment.callPhone(userInfo.phone);
                }
                break;
            case R.id.member_s_r:
                LogUtils.d("拨打电话2");
                break;
            case R.id.member_total:
                LogUtils.d("拨打电话3");
                break;
            case R.id.member_j_f:
                LogUtils.d("拨打电话4");
                break;

            case R.id.member_c_k:
                // The whole member goes to the card list under the key "member", as it does for
                // the edit screen.
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), CardListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", userInfo);
                    intent.putExtras(bundle);
                    UiUtils.startActivity(intent);
                }
                break;
            case R.id.member_t_j:
                LogUtils.d("拨打电话6");



                break;

            default:

                break;
        }
    }

    public int getDataSize() {
        return data.size();
    }

    private void updateUserList(int position) {
        // A position past the end is ignored, but the adapter still redraws.
        if (position < data.size()) {
            UserInfo info = data.get(position);
            info.isExpand = !info.isExpand;
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        UiUtils.configRecycleView(mRecyclerView, gridLayoutManager);
    }

    /**
     * True while fewer than three empty pages have arrived since the last refresh.
     */
    private Boolean hasMore() {

        return NullTime < 3 ? true : false;
    }

    private Paginate mPaginate;

    private void initPaginate() {
        // A recreated view needs the paginator bound to its new list.
        if (mPaginate != null) {
            mPaginate.unbind();
            mPaginate = null;
        }
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // A page loaded by scrolling must append, so the refresh flag is cleared
                    // first.
                    pullToRefresh = false;
                    LogUtils.d("onLoadMore");
                    // An empty list gets no load-more, since its first page comes from refresh or
                    // first visibility. In that case, or after three empty pages, the footer is
                    // turned off instead.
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
            // A threshold of 0 asks for more only when the last row comes into view.
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
            // Starts with no loading footer until startLoadMore turns it on.
            mPaginate.setHasMoreDataToLoad(false);
        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(android.R.id.message);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }
}
