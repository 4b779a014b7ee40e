/*
 * Shows a member's cards in a paged, pull-to-refresh list and routes each card action to
 * AddCardActivity. The member arrives as the "member" intent extra and travels with every launch.
 * onRefresh clears the list and asks the presenter for the first page. Paginate's onLoadMore asks
 * for later pages, using the current list size as the offset. The presenter answers through
 * renderCardListResult and the start/endLoadMore callbacks. hasCardId searches the shared data
 * list, so the card buttons only see cards that have already been loaded.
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerCardListComponent;
import com.zc.clb.di.module.CardListModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.entity.CardInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.presenter.CardListPresenter;
import com.zc.clb.mvp.ui.adapter.CardAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CardListActivity extends BaseActivity<CardListPresenter> implements CardListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nav_right_text2)
    TextView mRight2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private UserInfo userInfo;
    //编辑开卡信息
    private Dialog mDialogAll = null;

    /**
     * Parallel to tagId: the name at index i labels the card type id at the same index, so both
     * arrays must keep the same order and length.
     */
    private String[] tagName = new String[]{"美容卡", "疫苗卡", "洗澡卡"};
    private int[] tagId = new int[]{1, 9, 11};

    //是否直接编辑开卡
    private Dialog mDialog = null;

    @BindView(R.id.nav_title)
    TextView tvTitle;
    // 数据列表
    private List<CardInfo> data = new ArrayList<>();
    private CardAdapter adapter;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    private View emptyView;

    /**
     * The popup currently on screen, kept in a field so its item listener can dismiss it.
     */
    AlertView alertView;

    private Paginate mPaginate;
    /**
     * Set and cleared by the presenter through startLoadMore/endLoadMore; Paginate reads it via
     * isLoading so it does not ask for a second page while one is in flight.
     */
    private boolean isLoadingMore;

    /**
     * Passed to the presenter so it can tell a fresh reload (true) from an appended page (false).
     */
    private boolean pullToRefresh = true;
    //空数据返回次数
    protected int NullTime = 0;


    /**
     * 点击事件处理
     */
    @OnClick({R.id.btn_ci_ka, R.id.btn_c_z, R.id.nav_right_text2, R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ci_ka:
                //选择了卡的类型
                alertShow();
                break;
            case R.id.btn_c_z:
                //选择了综合卡
                int cardId = hasCardId(0);
                if (cardId > 0) {
                    gotoCard(cardId, 0, "综合卡");
                } else {
                    showConfirm(0, "综合卡");
                }
                break;
            case R.id.nav_right_text2:
                //编辑开卡信息
                alertShowAll();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }


    /**
     * 编辑开卡信息
     */
    private void alertShowAll() {
        // The reverse of alertShow: an existing card of the picked type triggers a recharge
        // confirmation, while a missing one opens AddCardActivity straight away to create it.
        alertView = new AlertView(null, null,
                null, null, Constants.tagNameAll, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
                // Any reported position outside the id array is ignored, so nothing is launched.
                if (position < Constants.tagIdAll.length) {
                    int cardId = hasCardId(Constants.tagIdAll[position]);
                    if (cardId > 0) {
                        showConfirmAll(cardId, Constants.tagIdAll[position], Constants.tagNameAll[position]);
                    } else {
                        gotoCard(0, Constants.tagIdAll[position], Constants.tagNameAll[position]);
                    }
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * 是否直接编辑
     */
    private void showConfirmAll(final int cardIdAll, final int type, final String name) {

        mDialogAll = DialogUtil.showCommonConfirm(this, "已有" + name + "，是否充值？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogAll.dismiss();
                        gotoCard(cardIdAll, type, name);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialogAll.dismiss();
                    }
                });
        mDialogAll.show();
    }

    private void gotoCard(int cardId, int cardType, String cardName) {
        Intent intent = new Intent(this, AddCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("member", userInfo);
        // A cardId is only added when it is positive, so the -1 from hasCardId and the 0 used for
        // new cards both leave the key out.
        if (cardId > 0) {
            bundle.putInt("cardId", cardId);
        }
        bundle.putInt("cardType", cardType);
        bundle.putString("cardName", cardName);
        intent.putExtras(bundle);
        launchActivity(intent);
    }

    private void alertShow() {
        alertView = new AlertView(null, null,
                null, null, tagName, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                alertView.dismiss();
                // Same bounds guard as in alertShowAll. Here an existing card opens directly, and
                // a missing card asks first whether to open a new one.
                if (position < tagId.length) {
                    int cardId = hasCardId(tagId[position]);
                    if (cardId > 0) {
                        gotoCard(cardId, tagId[position], tagName[position]);
                    } else {
                        showConfirm(tagId[position], tagName[position]);
                    }
                }
            }
        });
        alertView.setCancelable(true);
        alertView.show();
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the id of the first loaded card whose numeric cardtype equals tagId, or -1 if none
     * matches. Entries with an empty type or id are skipped. A non-numeric cardtype or id makes
     * Integer.valueOf throw NumberFormatException.
     */
    private int hasCardId(int tagId) {

        for (CardInfo cardInfo : data) {

            if (!TextUtils.isEmpty(cardInfo.cardtype) && !TextUtils.isEmpty(cardInfo.id)
                    && tagId == Integer.valueOf(cardInfo.cardtype)) {
                return Integer.valueOf(cardInfo.id);
            }


        }
        return -1;
    }

    /**
     * 说明没有此卡，是否直接开新卡
     */
    private void showConfirm(final int type, final String name) {

        mDialog = DialogUtil.showCommonConfirm(this, "您暂无" + name + "，是否开新卡？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        gotoCard(0, type, name);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
        mDialog.show();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects mPresenter; this has to happen before onRefresh
        // or paging touches the presenter.
        DaggerCardListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cardListModule(new CardListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userInfo must be present, because onRefresh and onLoadMore read userInfo.id without a
        // null check.
        userInfo = (UserInfo) getIntent().getSerializableExtra("member");

        mRight2.setVisibility(View.VISIBLE);
        mRight2.setText("添加");

        tvTitle.setText("会员卡");
        setTitle("会员卡");

        // Tapping the empty-state icon reloads the list, so an empty result can be retried.
        emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty, null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        mRecyclerView.setEmptyView(emptyView);
        adapter = new CardAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Forwards to the private onClick overload, which needs the card cast from the
                // adapter's untyped item.
                CardListActivity.this.onClick(view, (CardInfo) data, position);
            }
        });
        mRecyclerView.setAdapter(adapter);
        initRecycleView();
        initPaginate();
    }

    private void onClick(View view, CardInfo data, int position) {
        // Opens the tapped card only when it has both an id and a type. Constants.getName turns
        // the type string into the name passed along; non-numeric strings throw in
        // Integer.valueOf.
        if (data != null && !TextUtils.isEmpty(data.cardtype) && !TextUtils.isEmpty(data.id)) {
            gotoCard(Integer.valueOf(data.id), Integer.valueOf(data.cardtype), Constants.getName(data.cardtype));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the activity comes to the foreground, including its
        // first display after initData.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        clear();
        pullToRefresh = true;
        // clear() has just emptied data, so the offset passed here is always 0.
        mPresenter.getCardList(UserManage.getInstance().getUser().getToken(),
                userInfo.id, pullToRefresh, data.size());
    }

    private void clear() {
        NullTime = 0;
        data.clear();
        // Notifying the adapter right after clearing keeps the RecyclerView from holding positions
        // that no longer exist.
        adapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }


    @Override
    public void showLoading() {
        // Posting through an Observable on the main thread lets the presenter call this from any
        // thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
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

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Replaces the adapter set in initData. initPaginate does nothing the second time because
        // mPaginate already exists.
        mRecyclerView.setAdapter(adapter);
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
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                // Posted to the view's queue rather than run inline, so Paginate's loading row is
                // hidden after the current layout pass.
                mPaginate.setHasMoreDataToLoad(false);
            }
        });

    }

    @Override
    public void renderCardListResult(ArrayList<CardInfo> list) {
        // Non-empty pages are appended. A null or empty page only bumps NullTime, so three empty
        // answers since the last refresh end paging.
        if (list != null && list.size() > 0) {
            data.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            ++NullTime;
        }
    }

    private Boolean hasMore() {
        // With NullTime at 0, 1 or 2 this returns true; from 3 upward it returns false and
        // hasLoadedAllItems reports the list as complete.
        if (NullTime < 3) {
            return true;
        } else {
            return false;
        }
    }

    private void initPaginate() {
        if (mPaginate == null) {
            // Created only once; the null check keeps a second call from setAdapter from attaching
            // another Paginate to the same RecyclerView.
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {

                @Override
                public void onLoadMore() {
                    pullToRefresh = false;
                    LogUtils.d("onLoadMore");
                    // No page is requested for an empty list, because an empty list means the
                    // refresh has not filled it yet. Example: with 20 cards loaded, the next
                    // request uses offset 20.
                    if (data.size() > 0 && hasMore()) {
                        mPresenter.getCardList(UserManage.getInstance().getUser().getToken(),
                                userInfo.id, pullToRefresh, data.size());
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

            // A threshold of 0 triggers onLoadMore only when the last item comes into view.
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Starts with the loading row hidden, until a later load says otherwise.
            mPaginate.setHasMoreDataToLoad(false);


        }
    }
}
