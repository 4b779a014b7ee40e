/*
 * Shows the user's coupons in a scrolling list and, depending on the "gwc" intent extra, either
 * lets the user tap a usable coupon to hand back to the caller or lets them claim a new coupon by
 * typing its code. initData reads the extras and builds the views, and getData asks the presenter
 * for coupons starting at the current list size. The presenter answers through
 * renderCouponListResult, which marks each coupon usable or not before appending it. A successful
 * code claim, or a RESULT_OK reply under REQUEST_CODE, sets pullToRefresh and reloads the list.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerCouponComponent;
import com.zc.clb.di.module.CouponModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.CouponContract;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.mvp.presenter.CouponPresenter;
import com.zc.clb.mvp.ui.adapter.CouponItemAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponActivity extends BaseRRCActivity<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.nav_title)
    TextView mTitle;

    private ClearEditText clearEditText;

    private CouponItemAdapter adapter;

    private ArrayList<Coupon> mData = new ArrayList<Coupon>();

    private TextView textView;

    /**
     * True when opened with the "gwc" extra; it enables handing a tapped coupon back to the caller
     * and hides the code-entry header.
     */
    boolean gwc = false;

    /**
     * Order amount from the "condition" extra that each coupon's use condition is compared
     * against; with no extra it is 0, so only coupons with a condition of 0 or less can be usable.
     */
    float total = 0.0f;

    /**
     * Request code matched in onActivityResult, where a RESULT_OK reply under it reloads the list.
     */
    private static final int REQUEST_CODE = 0x1;

    /**
     * Builds the Dagger component with a module bound to this view and injects it, which is how
     * mPresenter gets set through the members injector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCouponComponent.builder()
                .appComponent(appComponent)
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.nav_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Setting pullToRefresh before getData makes updateData clear the old rows
                    // when the new ones arrive.
                    pullToRefresh = true;
                    getData();
                }
                break;
        }
    }

    private void initView() {
        mTitle.setText("优惠劵");
        setTitle("优惠劵");

        layoutKey.setVisibility(View.GONE);
        layoutHead.setBackgroundColor(getResources().getColor(R.color.you_hui_juan));
        mRecyclerView.setBackgroundResource(R.drawable.common_jianbian_bg2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(adapter);

        // Rows are backed by mData itself, so changes to that list show up only after
        // notifyDataSetChanged.
        adapter = new CouponItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only taps on the R.id.main view react, and only in cart mode; outside it tapping
                // a coupon does nothing.
                switch (view.getId()) {
                    case R.id.main:
                        Coupon coupon = (Coupon) data;
                        if (gwc) {
                            // 加入/修改 优惠劵
                            if (coupon.canUse) {
                                // Coupons marked usable in updateData are returned to the caller,
                                // which ends this screen.
                                finishResultOK(coupon);
                            } else {
                                UiUtils.alertShowCommon(CouponActivity.this, "优惠劵不可用");
                            }
                        }
                        break;
                }
            }
        });

        // 购物车模式 不显示输入优惠劵
        if (!gwc) {
            // Header with a code field and a search button; in cart mode it is never built, and
            // clearEditText and textView stay null.
            View headView = LayoutInflater.from(this).inflate(R.layout.header_layout, null);
            textView = headView.findViewById(R.id.search_btn);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clearEditText is read when the button is clicked, and it is assigned a few
                    // lines below, before any click can happen.
                    String code = clearEditText.getText().toString();
                    if (!TextUtils.isEmpty(code)) {
                        mPresenter.getCode(UserManage.getInstance().getUser().getToken(), code);
                    } else {
                        UiUtils.alertShowCommon(CouponActivity.this, "请输入优惠劵编码");
                    }
                }
            });
            clearEditText = headView.findViewById(R.id.search_et_input);
            clearEditText.setHint("请输入优惠劵编码");

            adapter.addHeaderView(headView);
        }

        // Set after the header is added so the list starts with the header row in place.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Puts the coupon under the "coupon" key with RESULT_OK; putExtra takes it as a Parcelable or
     * Serializable object.
     */
    private void finishResultOK(Coupon coupon) {
        Intent intent = new Intent();
        intent.putExtra("coupon", coupon);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initSearch() {

    }

    @Override
    protected void initData() {
        // Both extras are read before initView, because initView checks gwc to decide whether to
        // build the header.
        total = getIntent().getFloatExtra("condition", 0.0f);
        gwc = getIntent().getBooleanExtra("gwc", false);
        initView();
    }

    @Override
    protected void getData() {
        // Passes the current row count as the paging offset, so a load-more continues after the
        // rows already shown.
        mPresenter.getCouponList(pullToRefresh, UserManage.getInstance().getUser().getToken(), mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    /**
     * On refresh the old rows are dropped first. A null or empty page adds nothing and increments
     * NullTime instead.
     */
    public void updateData(ArrayList<Coupon> lists) {
        if (pullToRefresh) {
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (lists != null && lists.size() > 0) {
            for (int i = 0; lists != null && i < lists.size(); i++) {
                Coupon coupon = lists.get(i);
                // Usable means condition ≤ total, expiry (in seconds, compared with
                // currentTimeMillis / 1000) still ahead, and remaining count > 0. Example:
                // condition "50", total 80, a future exptime and remainnum "3" give canUse true;
                // with total 30 it is false. Any empty field gives false through short-circuiting,
                // and a non-numeric field makes the valueOf call throw.
                if (!TextUtils.isEmpty(coupon.usecondition)
                        && Float.valueOf(coupon.usecondition) <= total
                        && !TextUtils.isEmpty(coupon.exptime)
                        && Long.valueOf(coupon.exptime) > System.currentTimeMillis() / 1000
                        && !TextUtils.isEmpty(coupon.remainnum)
                        && Integer.valueOf(coupon.remainnum) > 0) {
                    coupon.canUse = true;
                } else {
                    coupon.canUse = false;
                }
                mData.add(coupon);
            }
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }
    }

    @Override
    public void renderCouponListResult(ArrayList<Coupon> data) {
        updateData(data);
    }

    @Override
    public void renderGetCodeResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowCommon(this, "领取成功！");
            pullToRefresh = true;
            mPresenter.getCouponList(pullToRefresh, UserManage.getInstance().getUser().getToken(), 0);
        }
    }
}
