/*
 * Shows product orders in five tabs, one per order status, each backed by its own OrderAllFragment
 * created with a type key. getData turns a type key into a state filter and asks the presenter for
 * a page. The presenter's callbacks carry that key back, and the key routes each callback to the
 * matching fragment. The filter button and the return from the detail screen instead act on
 * whichever fragment the pager currently shows, matched by position. mStartTime and mEndTime are
 * shared by every list request, and initData must run before any routing because it creates the
 * fragments.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerProductOrderComponent;
import com.zc.clb.di.module.ProductOrderModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.presenter.ProductOrderPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.OrderAllFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductOrderActivity extends BaseActivity<ProductOrderPresenter> implements ProductOrderContract.View {

    /**
     * Type keys, one per tab. The same key is given to a fragment, mapped to a state code in
     * getData, and compared in the callbacks to find the fragment.
     */
    public static final String ALL = "all";
    public static final String DAI = "dai";//待发货
    public static final String YI = "yi";//已发货
    public static final String COMPLETE = "complete";//已完成
    public static final String CANCEL = "cancel";//已取消
    /**
     * Request code for the order detail screen. onActivityResult refreshes the visible list only
     * for this code with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;
    private List<Fragment> fragments;
    /**
     * Tab titles in pager order. Index i matches the i-th fragment added in initData and the case
     * numbers used with getCurrentItem, so the three must be changed together.
     */
    public static final String[] sTitle = {"全部","待发货","已发货","已完成","已取消"};
    @BindView(R.id.nav_title) TextView mTitle;
    @BindView(R.id.nav_right_text1) TextView mRight1;
    @BindView(R.id.nav_right_text2) TextView mRight2;
    @BindView(R.id.tabLayout)TabLayout mTabLayout;
    @BindView(R.id.view_pager) NoScrollViewPager mViewPager;
    private OrderAllFragment AllFragment;
    private OrderAllFragment DaiFragment;
    private OrderAllFragment YiFragment;
    private OrderAllFragment CompleteFragment;
    private OrderAllFragment CancelFragment;

    /**
     * Maps a type key to its tab title; for example, DAI gives sTitle[1]. An unknown key returns
     * the empty string, and a null key throws NullPointerException from the String switch.
     */
    public static String getTitle(String type){
        String title = "";
        switch (type){
            case ProductOrderActivity.ALL:
                title = sTitle[0];
                break;
            case ProductOrderActivity.DAI:
                title = sTitle[1];
                break;
            case ProductOrderActivity.YI:
                title = sTitle[2];
                break;
            case ProductOrderActivity.COMPLETE:
                title = sTitle[3];
                break;
            case ProductOrderActivity.CANCEL:
                title = sTitle[4];
                break;
        }
        return title;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view passed to the module, then
        // injects the presenter into this instance.
        DaggerProductOrderComponent
                .builder()
                .appComponent(appComponent)
                .productOrderModule(new com.zc.clb.di.module.ProductOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_order;
    }


    @OnClick({R.id.nav_back,R.id.nav_right_text2})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                // The filter button acts on the fragment at the current pager position; for
                // example, position 2 calls clickSearch on the YI fragment. A position outside 0
                // to 4 does nothing.
                switch (mViewPager.getCurrentItem()){
                    case 0:
                        AllFragment.clickSearch();
                        break;
                    case 1:
                        DaiFragment.clickSearch();
                        break;
                    case 2:
                        YiFragment.clickSearch();
                        break;
                    case 3:
                        CompleteFragment.clickSearch();
                        break;
                    case 4:
                        CancelFragment.clickSearch();
                        break;
                }
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTitle.setText("商品订单");
        setTitle("商品订单");

        mRight1.setVisibility(View.GONE);
        mRight2.setText("筛选");
        mRight2.setVisibility(View.VISIBLE);

        // When setupWithViewPager is later given a pager that has an adapter, TabLayout rebuilds
        // its tabs from that adapter. The tabs shown then follow the adapter rather than only
        // these addTab calls.
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[3]));
        mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[4]));
        mTabLayout.setupWithViewPager(mViewPager);

        // One fragment per type key. Every routing method below dereferences these fields, so they
        // must be set before any presenter callback or click arrives.
        AllFragment = OrderAllFragment.newInstance(ALL);
        DaiFragment = OrderAllFragment.newInstance(DAI);
        YiFragment = OrderAllFragment.newInstance(YI);
        CompleteFragment = OrderAllFragment.newInstance(COMPLETE);
        CancelFragment = OrderAllFragment.newInstance(CANCEL);

        // The order of this list fixes pager positions 0 to 4, which must match sTitle and the
        // getCurrentItem cases.
        fragments = new ArrayList<>();
        fragments.add(AllFragment);
        fragments.add(DaiFragment);
        fragments.add(YiFragment);
        fragments.add(CompleteFragment);
        fragments.add(CancelFragment);

        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(),fragments, Arrays.asList(sTitle));
        mViewPager.setAdapter(adapter);
        mViewPager.setNoScroll(true);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here before reaching the snackbar.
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
     * Date range filter shared by all tabs and sent with every list request. Both start as empty
     * strings and are read fresh at each getData call.
     */
    public String mStartTime = "";
    public String mEndTime = "";

    /**
     * Turns the type key into the state filter passed to the presenter: ALL sends an empty state,
     * and DAI, YI, COMPLETE and CANCEL send 2, 3, 4 and 5. An unknown key also leaves the state
     * empty, while a null key throws from the switch. The token comes from the current user held
     * by UserManage. The search key, the shared date range and total are passed through unchanged,
     * along with mType so the callbacks can find the fragment.
     */
    public void getData(boolean pullToRefresh, String mType, String key, int total) {
        String state = "";
        switch (mType){
            case ALL:
                state = "";
                break;
            case DAI:
                state = "2";
                break;
            case YI:
                state = "3";
                break;
            case COMPLETE:
                state = "4";
                break;
            case CANCEL:
                state = "5";
                break;
        }
        mPresenter.getOrderList(pullToRefresh,mType,UserManage.getInstance().getUser().getToken(),state,key,mStartTime,mEndTime,total);
    }

    @Override
    public void showLoading(String mType) {
        // Routes by type key to the fragment that owns that list, and ignores an unmatched key.
        // The next three callbacks and delOrderResult use the same chain.
        if(TextUtils.equals(mType,ALL)){
            AllFragment.showLoading(mType);
        }else if(TextUtils.equals(mType,DAI)){
            DaiFragment.showLoading(mType);
        }else if(TextUtils.equals(mType,YI)){
            YiFragment.showLoading(mType);
        }else if(TextUtils.equals(mType,COMPLETE)){
            CompleteFragment.showLoading(mType);
        }else if(TextUtils.equals(mType,CANCEL)){
            CancelFragment.showLoading(mType);
        }
    }

    @Override
    public void hideLoading(String mType) {
        if (TextUtils.equals(mType, ALL)) {
            AllFragment.hideLoading(mType);
        }else if(TextUtils.equals(mType,DAI)){
            DaiFragment.hideLoading(mType);
        }else if(TextUtils.equals(mType,YI)){
            YiFragment.hideLoading(mType);
        }else if(TextUtils.equals(mType,COMPLETE)){
            CompleteFragment.hideLoading(mType);
        }else if(TextUtils.equals(mType,CANCEL)){
            CancelFragment.hideLoading(mType);
        }
    }

    @Override
    public void startLoadMore(String mType) {
        if (TextUtils.equals(mType, ALL)) {
            AllFragment.startLoadMore(mType);
        }else if(TextUtils.equals(mType,DAI)){
            DaiFragment.startLoadMore(mType);
        }else if(TextUtils.equals(mType,YI)){
            YiFragment.startLoadMore(mType);
        }else if(TextUtils.equals(mType,COMPLETE)){
            CompleteFragment.startLoadMore(mType);
        }else if(TextUtils.equals(mType,CANCEL)){
            CancelFragment.startLoadMore(mType);
        }
    }

    @Override
    public void endLoadMore(String mType) {
        if (TextUtils.equals(mType, ALL)) {
            AllFragment.endLoadMore(mType);
        }else if(TextUtils.equals(mType,DAI)){
            DaiFragment.endLoadMore(mType);
        }else if(TextUtils.equals(mType,YI)){
            YiFragment.endLoadMore(mType);
        }else if(TextUtils.equals(mType,COMPLETE)){
            CompleteFragment.endLoadMore(mType);
        }else if(TextUtils.equals(mType,CANCEL)){
            CancelFragment.endLoadMore(mType);
        }
    }

    @Override
    public void getOrderListResult(ArrayList<ProductOrder> orders, String mType) {
        // Hands the received page to the fragment for mType. How it merges with rows already shown
        // is decided inside updateData.
        if (TextUtils.equals(mType, ALL)) {
            AllFragment.updateData(orders);
        }else if(TextUtils.equals(mType,DAI)){
            DaiFragment.updateData(orders);
        }else if(TextUtils.equals(mType,YI)){
            YiFragment.updateData(orders);
        }else if(TextUtils.equals(mType,COMPLETE)){
            CompleteFragment.updateData(orders);
        }else if(TextUtils.equals(mType,CANCEL)){
            CancelFragment.updateData(orders);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen opened by getOrderDetail triggers a
        // refresh. Only the fragment visible now is refreshed, chosen by pager position as with
        // the filter button.
        switch (requestCode){
            case REQUEST_CODE:
                if(resultCode == RESULT_OK){
                    switch (mViewPager.getCurrentItem()){
                        case 0:
                            AllFragment.onRefresh();
                            break;
                        case 1:
                            DaiFragment.onRefresh();
                            break;
                        case 2:
                            YiFragment.onRefresh();
                            break;
                        case 3:
                            CompleteFragment.onRefresh();
                            break;
                        case 4:
                            CancelFragment.onRefresh();
                            break;
                    }
                }
                break;
        }
    }

    public void getOrderDetail(ProductOrder order) {
        // Opens the detail screen with the order under the extra key "order" and waits for a
        // result on REQUEST_CODE.
        Intent intent = new Intent(this,OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order",order);
        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_CODE);
    }

    public void sendOrder(int id) {
        // Asks the presenter to mark order id as sent, and sendOrderResult reports the outcome.
        mPresenter.sendOrder(UserManage.getInstance().getUser().getToken(),id);
    }

    @Override
    public void sendOrderResult(boolean isSuccess) {
        // On success a row is removed from the DAI fragment. removeItem takes no id, so the row to
        // drop is chosen inside that fragment.
        if(isSuccess){
            DaiFragment.removeItem();
        }
    }

    public void finishedOrder(int id) {
        // Follows the same pattern as sendOrder, and finishedOrderResult removes the row from the
        // YI fragment on success.
        mPresenter.finishedOrder(UserManage.getInstance().getUser().getToken(),id);
    }


    @Override
    public void finishedOrderResult(boolean isSuccess) {
        if(isSuccess){
            YiFragment.removeItem();
        }
    }

    public void delOrder(int id, String mType) {
        // Unlike send and finish, the delete carries the type key through the presenter so that
        // delOrderResult can remove the row from the tab named by that key.
        mPresenter.delOrder(UserManage.getInstance().getUser().getToken(),mType,id);
    }

    @Override
    public void delOrderResult(boolean isSuccess, String mType) {
        if (isSuccess) {
            if(TextUtils.equals(mType,ALL)){
                AllFragment.removeItem();
            }else if(TextUtils.equals(mType,DAI)){
                DaiFragment.removeItem();
            }else if(TextUtils.equals(mType,YI)){
                YiFragment.removeItem();
            }else if(TextUtils.equals(mType,COMPLETE)){
                CompleteFragment.removeItem();
            }else if(TextUtils.equals(mType,CANCEL)){
                CancelFragment.removeItem();
            }
        }
    }
}
