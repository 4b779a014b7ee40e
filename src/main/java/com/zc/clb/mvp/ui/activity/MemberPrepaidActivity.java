/*
 * Shows a paged list of member top-up records in a recycler view, with a header total taken from
 * the launching intent, pull-to-refresh and load-more. initData sets the empty view and title,
 * asks the presenter for the first page, then builds the adapter; setAdapter attaches the header
 * and footer and wires refresh and Paginate. The presenter answers through renderUserListResult,
 * which replaces the list when pullToRefresh is true and appends otherwise. startLoadMore and
 * endLoadMore toggle the flag Paginate polls, and null results count toward a limit of three that
 * stops paging.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerUserComponent;
import com.zc.clb.di.module.UserModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.UserContract;
import com.zc.clb.mvp.model.entity.HYKCZ;
import com.zc.clb.mvp.model.entity.Prepaid;
import com.zc.clb.mvp.presenter.MemberPrepaidPresenter;
import com.zc.clb.mvp.ui.adapter.UserPrepaidAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MemberPrepaidActivity extends BaseActivity<MemberPrepaidPresenter> implements UserContract.View, SwipeRefreshLayout.OnRefreshListener {

    private RxPermissions mRxPermissions;
    private Paginate mPaginate;
    private boolean isLoadingMore;
    /**
     * True means the next result replaces the list; onLoadMore sets it false and onRefresh sets it
     * back to true.
     */
    private boolean pullToRefresh = true;

    /**
     * The adapter wraps this same list, so rows change only by mutating it in place and then
     * notifying the adapter.
     */
    private List<Prepaid> mUsers = new ArrayList<>();
    private DefaultAdapter mAdapter;
    /**
     * Counts null results from the presenter; nothing in this class resets it, so after the third
     * null hasMore stays false for the life of the activity.
     */
    private int NullTime = 0;

    private View headView;
    private View footView;
    private View emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_title)
    TextView textView;

    /**
     * The Dagger component's inject call fills mPresenter through the members injector; initData
     * uses it right away, so injection must already have happened.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mRxPermissions = new RxPermissions(this);
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.nav_back)
    public void onClick(ImageView view){
        switch (view.getId()){
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_member_prepaid;
    }

    /**
     * The current row count is passed as the offset argument of each request; for example, with 20
     * rows loaded the next page is asked for at 20.
     */
    public int getDataSize() {
        return mUsers != null ? mUsers.size() : 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Tapping the empty view's icon runs onRefresh, which retries the first page.
        emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);

        textView.setText("会员充值");
        setTitle("会员充值");

        // First request: pullToRefresh is still true and the list is empty, so the offset is 0 and
        // the result replaces the list.
        mPresenter.requestUsers(UserManage.getInstance().getUser().getToken(),pullToRefresh,getDataSize());

        mAdapter = new UserPrepaidAdapter(mUsers);
        setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Even with a non-zero offset here, the result still clears the list, because
        // pullToRefresh is set to true first.
        pullToRefresh = true;
        mPresenter.requestUsers(UserManage.getInstance().getUser().getToken(),pullToRefresh,getDataSize());
    }

    private  void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single column.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showProgress");
        // Setting the refresh state on the main thread through Rx lets showLoading be called from
        // any thread; hideLoading sets it directly, so it must be called on the main thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));

    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).w("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Refresh handling and Paginate are wired only here, so they exist only after initData has
     * created the adapter.
     */
    public void setAdapter(DefaultAdapter mAdapter) {
        headView = LayoutInflater.from(this).inflate(R.layout.layout_head1, null);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_foot, null);

        TextView tvTotal = (TextView) headView.findViewById(R.id.head_text1);
        // The header total is the "total" string extra from the launching intent, shown with the
        // given caption.
        tvTotal.setText(TextViewUtil.CommonHeaderStyle(this,getIntent().getStringExtra("total"),"今日会员充值（元）"));
        mAdapter.addHeaderView(headView);
        mAdapter.addFooterView(footView);

        mRecyclerView.setAdapter(mAdapter);

        initRecycleView();
        initPaginate();
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;

    }

    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        isLoadingMore = false;
    }

    /**
     * True while fewer than three null results have arrived: NullTime values 0, 1 and 2 give true,
     * and 3 gives false.
     */
    private Boolean hasMore() {
        return NullTime < 3 ? true : false;
    }

    @Override
    public void renderUserListResult(HYKCZ obj) {
        // A null result leaves the list untouched and does not notify the adapter; it only moves
        // paging toward its stop.
        if (obj == null) {
            NullTime++;
        } else {
            ArrayList<Prepaid> list = obj.lists;
            // On refresh the old rows are cleared before any new ones are added, so a null or
            // empty list on refresh leaves the screen empty.
            if(pullToRefresh){
                mUsers.clear();
            }
            if (list != null && list.size() > 0) {
                mUsers.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The null check makes this run once, even if setAdapter is called again.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    pullToRefresh = false;
                    // Asks for more only when some rows exist and fewer than three null results
                    // have arrived; the request always appends, because it passes false.
                    if (getDataSize() > 0 && hasMore()) {
                        mPresenter.requestUsers(UserManage.getInstance().getUser().getToken(),false,getDataSize());
                    } else {
                        // The change to Paginate is posted to the recycler view's queue, so it
                        // runs after this callback returns.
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
            // A threshold of 0 triggers loading only when the last item is reached.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Turns off Paginate's loading row from the start; whether more is loaded still
            // depends on isLoading and hasLoadedAllItems.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    protected void onDestroy() {
        DefaultAdapter.releaseAllHolder(mRecyclerView);//super.onDestroy()之前调用该方法
        super.onDestroy();
        // The permission helper and the paginator are dropped after the base teardown, so the
        // activity holds neither reference once destroyed.
        this.mRxPermissions = null;
        this.mPaginate = null;
    }
}
