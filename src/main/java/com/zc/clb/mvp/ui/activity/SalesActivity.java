/*
 * Shows a paged list of sales in a swipe-to-refresh recycler view and lets staff send an SMS
 * reminder or revoke an order from each row. Dagger injects the SalesPresenter; every list request
 * passes the token, the pullToRefresh flag and the current list size. renderSalesList then reads
 * the same flag to decide whether to replace or append. The NullTime counter and isLoadingMore
 * flag are shared with the Paginate callbacks, which stop loading after three empty pages. A
 * revoke stores the order number in mRevokeNum, and after the success alert is dismissed
 * changeItem marks that row as refunded.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerSalesComponent;
import com.zc.clb.di.module.SalesModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.RegisterModel;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.mvp.model.entity.RevokeCheck2;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.mvp.presenter.RegisterPresenter;
import com.zc.clb.mvp.presenter.SalesPresenter;
import com.zc.clb.mvp.ui.adapter.SalesAdapter;
import com.zc.clb.mvp.ui.widget.EmptyRecyclerView;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SalesActivity extends BaseActivity<SalesPresenter> implements SalesContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        SalesStatisticsContract.View,
        RegisterContract.View

{
    @BindView(R.id.nav_title)
    TextView textView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.header_total)
    TextView tvTotal;

    private RxPermissions mRxPermissions;
    private DefaultAdapter mAdapter;
    private List<Sales> mUsers = new ArrayList<>();
    private boolean isLoadingMore;
    private Paginate mPaginate;
    private int lastIndex = 1;
    private View emptyView;
    private Dialog mDialog;

    private Dialog mDialog1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Created before injection so getRxPermissions can return it to the presenter.
        mRxPermissions = new RxPermissions(this);
        DaggerSalesComponent
                .builder()
                .appComponent(appComponent)
                .salesModule(new SalesModule(this))
                .build()
                .inject(this);
        // Runs after inject, so presenter2 is built once the Dagger presenter is already in place.
        setupActivityComponent();
    }


    RegisterPresenter presenter2;
    /**
     * Builds a second presenter by hand from the application's component, with this activity as
     * its RegisterContract.View.
     */
    public void setupActivityComponent()
    {
        presenter2 = new RegisterPresenter(new RegisterModel(BaseApplication.GetAppContext().getAppComponent().repositoryManager(), new Gson(), BaseApplication.GetAppContext()), this, BaseApplication.GetAppContext().getAppComponent().rxErrorHandler(), BaseApplication.GetAppContext(), BaseApplication.GetAppContext().getAppComponent().imageLoader(), BaseApplication.GetAppContext().getAppComponent().appManager());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sales;
    }

    @OnClick({R.id.nav_back})
    public void onClick(ImageView view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textView.setText("今日销售");
        setTitle("今日销售");
        // The header total is taken as-is from the "total" intent extra; it is not computed from
        // the loaded list.
        tvTotal.setText(TextViewUtil.CommonHeaderStyle(this,getIntent().getStringExtra("total"),"今日销售（元）"));
        emptyView=LayoutInflater.from(this).inflate(R.layout.common_empty,null);
        emptyView.findViewById(R.id.empty_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // The empty view is attached before the first load, so it shows while mUsers is still
        // empty.
        mRecyclerView.setEmptyView(emptyView);
        // The adapter keeps a reference to mUsers, so renderSalesList changes that list in place
        // and then notifies the adapter instead of building a new one.
        if (mAdapter == null) {
            mAdapter = new SalesAdapter(mUsers);
            setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    Sales dto = (Sales) data;
                    // Marks a row as clicked so changeItem can mark the revoked sale after a
                    // successful revoke.
                    mPosition = position;
                    switch (view.getId()) {
                        case R.id.today_sales_sms:
                            showConfirm(dto.ordernum);
                            break;
                        case R.id.today_sales_cancel_order:
                            // TextUtils.equals is null-safe, so a null isrefund, like any value
                            // other than "0", leaves the cancel button doing nothing.
                            if(TextUtils.equals(dto.isrefund,"0"))
                                revokeOrder(dto.ordernum,dto.order_amout);
                            break;
                        default:
                            Intent intent = new Intent(SalesActivity.this, SalesDetailActivity.class);
                            Bundle bundle  = new Bundle();
                            // Only the row's detail field is passed on, so it must be Serializable
                            // for putSerializable to accept it.
                            bundle.putSerializable("detail",dto.detail);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
        // The first load is treated as a refresh, so renderSalesList clears the list before
        // filling it.
        pullToRefresh = true;
        mPresenter.getSalesList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
    }

    /**
     * Builds the revoke dialog's data from the order amount and six fixed payment choices with
     * codes "1" to "6"; the ids string the dialog returns is sent unchanged to BackOrder.
     */
    private void revokeOrder(String ordernum, String order_amout) {
        RevokeCheck2 revokeCheck2=new RevokeCheck2();
        revokeCheck2.amount=order_amout;
        revokeCheck2.payList.add(new RevokeCheck2.Pay("1","现金"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("2","支付宝"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("3","微信"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("4","宠付宝"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("5","会员卡"));
        revokeCheck2.payList.add(new RevokeCheck2.Pay("6","其他"));
        mDialog = DialogUtil.showConfirmRevoke(this, revokeCheck2, new DialogUtil.dialogListener() {
            @Override
            public void ok(String ids) {
                // Set before the request so changeItem can find this order when the result
                // arrives, even if the list has been reloaded.
                mRevokeNum = ordernum;
                mPresenter.BackOrder(UserManage.getInstance().getUser().getToken(),ordernum,ids);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    private void showConfirm(final String orderNumber) {
        mDialog1 = DialogUtil.showCommonConfirm(this, "确认发送短信提醒？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.sendSMS(UserManage.getInstance().getUser().getToken(),orderNumber);
                mDialog1.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog1.dismiss();
            }
        });
        mDialog1.show();
    }

    @Override
    public void onRefresh() {
        // The current list size is still passed on refresh; with the flag true, renderSalesList
        // discards the old rows whatever page comes back.
        pullToRefresh = true;
        mPresenter.getSalesList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
    }

    private void initRecycleView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
        UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).w("showProgress");
        // Posting through the main-thread scheduler lets the presenter call this from any thread;
        // hideLoading touches the view directly.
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

    /**
     * The order matters: the adapter is set first, then the refresh listener and layout manager,
     * then Paginate, which attaches to the already configured recycler view.
     */
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
        initRecycleView();
        initPaginate();
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    /**
     * Clears the busy flag and hides the loading row on a later pass of the view's message queue,
     * so the change is not made while the recycler view is still laying out.
     */
    @Override
    public void endLoadMore() {
        LogUtils.d("endLoadMore");
        isLoadingMore = false;
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("setHasMoreDataToLoad-false");
                mPaginate.setHasMoreDataToLoad(false);
            }
        });
    }

    /**
     * Shared between each request and its render: true means the next page replaces the list,
     * false means it is appended.
     */
    boolean pullToRefresh = true;

    /**
     * Example: 20 rows are loaded and a load-more returns 10, so preEndIndex is 20, mUsers grows
     * to 30 and notifyItemRangeInserted(20, 10) animates only the new rows.
     */
    @Override
    public void renderSalesList(ArrayList<Sales> users) {
        if (pullToRefresh) {
            mUsers.clear();
            // A refresh starts the empty-page count again, so paging can resume after earlier
            // empty pages.
            NullTime = 0;
        }
        int preEndIndex = mUsers.size();
        if (users == null || users.size() == 0) {
            // Each empty or null page counts toward NullTime. Once it reaches 3, hasLoadedAllItems
            // returns true and onLoadMore stops requesting, until a refresh starts the count again.
            NullTime++;
            // On a refresh that returned nothing, the old rows were already cleared, so the
            // adapter must be told, which lets the empty view appear.
            if (pullToRefresh) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mUsers.addAll(users);
            lastIndex = mUsers.size();
            if (pullToRefresh) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemRangeInserted(preEndIndex, users.size());
            }
        }
    }

    @Override
    public void onRequestPermissionSuccess(String title) {

    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * Counts empty or null pages since the last refresh; initPaginate's callbacks read it to stop
     * paging.
     */
    int NullTime = 0;

    /**
     * These callbacks from the statistics and register view interfaces have empty bodies, so any
     * result or loading signal sent to them has no effect on this screen.
     */
    @Override
    public void renderUserListResult(Consume consume, String type) {
    }

    @Override
    public void renderProductServiceListResult(ProductService productService, String type) {
    }

    @Override
    public void renderFosterConsumeListResult(FosterConsume fosterConsume, String type) {
    }

    @Override
    public void renderProductServiceSListResult(ArrayList<ProductServiceS> productServiceS, String type) {
    }

    @Override
    public void renderNameValueListResult(ArrayList<NameValue> nameValue, String type) {
    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void hideLoading(String type) {

    }

    @Override
    public void startLoadMore(String type) {
    }

    @Override
    public void endLoadMore(String type) {

    }

    @Override
    public void RenderRegisterResult(ReceiveData.BaseResponse baseResponse) {

    }

    @Override
    public void RenderCodeResult(String sms_code, String phone) {

    }

    /**
     * Built only once even if setAdapter runs again.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Marks the next render as an append before the request goes out.
                    pullToRefresh = false;
                    // Paging only follows a non-empty first load; with an empty list or three
                    // empty pages, the loading row is hidden instead of sending another request.
                    if (getDataSize() > 0 && NullTime < 3) {
                        mPresenter.getSalesList(UserManage.getInstance().getUser().getToken(), pullToRefresh, mUsers.size());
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
                    return NullTime >= 3;
                }
            };
            mPaginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Hides the loading row at once, so it does not show before the first page has
            // arrived.
            mPaginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Holders are released while the recycler view is still attached, before the base class
        // tears the activity down.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        mRxPermissions = null;
    }

    /**
     * Falls back to 0 when mUsers is null, so the paging check cannot fail on a missing list.
     */
    public int getDataSize() {
        return mUsers != null ? mUsers.size() : 0;
    }

    /**
     * -1 means no row is waiting for a revoke result; a row click sets it to that row's position.
     */
    private int mPosition=-1;
    /**
     * Order number of the sale waiting on a revoke result.
     */
    private String mRevokeNum;
    /**
     * Setting isrefund to "1" makes the row's cancel button inert, since the click handler acts
     * only on "0"; only that one row is redrawn.
     */
    public void changeItem(){
        // Resets to -1 after use, so a second call changes nothing until another row is clicked.
        // The row is found by its order number, since the list may have been reloaded meanwhile.
        if(mPosition>=0){
            for (int i = 0; i < mUsers.size(); i++) {
                if (TextUtils.equals(mUsers.get(i).ordernum, mRevokeNum)) {
                    mUsers.get(i).isrefund="1";
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
            mPosition=-1;
        }
    }

    @Override
    public void renderBackOrderResult(MyResponse myResponse) {
        // A failed revoke produces no alert here and leaves the row unchanged.
        if(myResponse.isSuccess){
            UiUtils.alertShowSuccess(this, "撤销成功！", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs only after the success alert is dismissed, so the row changes once the
                    // user has seen the message.
                    changeItem();
                }
            });
        }
    }

    @Override
    public void renderRevokeFosterOrderResult(MyResponse myResponse) {

    }

    @Override
    public void renderOrderInfoResult(Product product) {
    }

    @Override
    public void renderSendSMSResult(MyResponse myResponse) {
        if(myResponse.isSuccess){
            // No dismiss listener is given, because a sent SMS changes no row.
            UiUtils.alertShowSuccess(this, "发送成功！", null);
        }
    }


}
