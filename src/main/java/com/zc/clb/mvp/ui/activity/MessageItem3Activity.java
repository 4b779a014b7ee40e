/*
 * Shows a pull-to-refresh, paged list of products and lets the user switch off a row's reminder.
 * initData builds the adapter, the swipe layout, the empty view and Paginate, then asks the
 * presenter for the first page. The offset of every request is data.size(). Results come back
 * through renderProductListResult, where pullToRefresh decides whether the page replaces the list
 * or is appended. Paginate calls onLoadMore, which clears pullToRefresh and requests the next
 * offset until NullTime reaches 3. A row's send button opens a confirm dialog; on confirm,
 * noInventoryRemind is sent and renderNoInventoryRemind later removes the matching row.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMessageItem3Component;
import com.zc.clb.di.module.MessageItem3Module;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.presenter.MessageItem3Presenter;
import com.zc.clb.mvp.ui.adapter.MessageItem3Adapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Acts as the view the presenter renders into and as the swipe layout's refresh listener, so
 * refresh, paging and the reminder flow all share data, pullToRefresh and NullTime.
 */
public class MessageItem3Activity extends BaseActivity<MessageItem3Presenter> implements MessageItem3Contract.View, SwipeRefreshLayout.OnRefreshListener {
    private MessageItem3Adapter adapter;
    /**
     * startLoadMore sets this and endLoadMore clears it; Paginate reads it through isLoading.
     */
    private boolean isLoadingMore;
    private Paginate mPaginate;
    /**
     * Backing list handed to the adapter; its size is the offset sent with each request, so
     * clearing it restarts paging at 0.
     */
    private ArrayList<Product> data = new ArrayList<>();
    /**
     * When true, the next result replaces the list instead of being appended; onRefresh sets it
     * and onLoadMore clears it. It starts true so the first page from initData replaces the list.
     */
    private boolean pullToRefresh = true;
    /**
     * Index of a confirmed row, or -1 when nothing is pending; renderNoInventoryRemind removes a
     * row only while this is 0 or more.
     */
    private int mPosition = -1;
    /**
     * Product id of the row waiting on the "don't remind again" result.
     */
    private String mDeleteId;
    /**
     * Counts null page results. Once it reaches 3, paging stops. Clearing the list sets it
     * back to 0.
     */
    int NullTime = 0;
    /**
     * Row count before a page is appended, used as the start of the inserted range: 20 rows plus
     * 10 new ones reports 10 inserted from position 20.
     */
    int preEndIndex;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    private Dialog mDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph from the app component and a module holding this view; inject
        // sets mPresenter, which initData relies on.
        DaggerMessageItem3Component
                .builder()
                .appComponent(appComponent)
                .messageItem3Module(new MessageItem3Module(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_item_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same title goes on the nav bar text and on the activity.
        tvTitle.setText("库存不足产品");
        setTitle("库存不足产品");
        adapter = new MessageItem3Adapter(data);
        // Row clicks are forwarded with the row's Product and position; onClick acts only on the
        // send button id.
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                MessageItem3Activity.this.onClick(view, (Product) data, position);
            }
        });
        initRecycleView(); //初始化 RecycleView
        mRecyclerView.setAdapter(adapter);
        // Paginate is set up before the first request; data is still empty here, so that request
        // asks for offset 0 with pullToRefresh true.
        initPaginate();
        mPresenter.getProductList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    @OnClick({R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    /**
     * Only the send button inside a row reacts; other taps on the row do nothing.
     */
    private void onClick(View view, Product product, int position) {
        switch (view.getId()) {
            case R.id.message_three_send:
                showConfirm(product, position);
                break;
            default:
                break;
        }
    }

    /**
     * A null product or one with an empty id gets no dialog.
     */
    private void showConfirm(final Product product, final int position) {
        if (product == null || TextUtils.isEmpty(product.id)) {
            return;
        }
        mDialog = DialogUtil.showCommonConfirm(this, "确认不再提醒？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries productid parsed to an int, and it is sent before the dialog
                // closes.
                mPresenter.noInventoryRemind(UserManage.getInstance().getUser().getToken(), Integer.valueOf(product.productid));
                mDialog.dismiss();
                // The row index and product id are kept only on confirm. renderNoInventoryRemind
                // removes the row with that product id when the result arrives.
                mPosition = position;
                mDeleteId = product.productid;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Cancel leaves no row pending removal.
                mPosition = -1;
            }
        });
        mDialog.show();
    }


    @Override
    public void onRefresh() {
        // Clearing first makes data.size() 0, so the refresh requests the first page with NullTime
        // back at 0.
        clear();
        pullToRefresh = true;
        mPresenter.getProductList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
    }

    /**
     * Empties the list, resets the null counter so paging can resume, and tells the adapter the
     * whole data set changed.
     */
    private void clear() {
        this.data.clear();
        NullTime = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化 RecycleView
     */
    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        // Inflated without a parent; tapping its icon runs the same refresh as a swipe.
        final View emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);
        // A one-column grid, so rows stack as a vertical list.
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    @Override
    public void startLoadMore() {
        this.isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        this.isLoadingMore = false;
        // Posted to the view's queue, so the Paginate change runs after the current callback
        // returns rather than inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    /**
     * A null page only adds to NullTime and leaves the list untouched; an empty non-null page
     * changes nothing and does not count. Otherwise a refresh replaces the list and calls
     * notifyDataSetChanged, while a load-more appends and reports just the new range.
     */
    @Override
    public void renderProductListResult(ArrayList<Product> data) {
        if (data == null) {
            NullTime++;
        } else {
            if (pullToRefresh) {
                this.data.clear();
            }
            preEndIndex = this.data.size();
            if (data != null && data.size() > 0) {
                this.data.addAll(data);
            }
            if (pullToRefresh) {
                adapter.notifyDataSetChanged();
            } else {
                if (data != null && data.size() > 0)
                    adapter.notifyItemRangeInserted(preEndIndex, data.size());
            }
        }
    }

    @Override
    public void renderNoInventoryRemind(boolean status) {
        if (status) {
            if (mPosition >= 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).productid, mDeleteId)) {
                        data.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                mPosition = -1;
            }
            UiUtils.alertShowSuccess(this, "操作成功！", null);
        } else {
            UiUtils.alertShowError(this, "操作失败！");
        }
    }

    /**
     * 初始化 Paginate
     */
    private void initPaginate() {
        // Guarded so only one Paginate is ever built for this activity.
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Every Paginate-triggered request appends, so the flag is cleared before the
                    // request is made.
                    pullToRefresh = false;
                    LogUtils.d("onLoadMore");
                    // An empty list, or 3 null pages, turns paging off instead of sending a
                    // request; otherwise the current row count is the offset.
                    if (data.size() > 0 && NullTime < 3) {
                        mPresenter.getProductList(pullToRefresh, UserManage.getInstance().getUser().getToken(), data.size());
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
                    // Paginate sees the list as complete once NullTime reaches 3.
                    return NullTime >= 3;
                }
            };
            // A threshold of 0 triggers loading only when the last item is reached.
            mPaginate = Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(0).build();
            // Starts with hasMoreDataToLoad off.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showProgress");
        // Observed on the main thread, so setRefreshing runs on the UI thread whichever thread
        // calls showLoading.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        LogUtils.d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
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
}
