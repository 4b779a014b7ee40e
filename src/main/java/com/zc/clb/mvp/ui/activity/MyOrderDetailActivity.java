/*
 * Shows the products of one order, passed in as a serialized MyOrder under the intent extra
 * "order". initData reads the order, then sets up the swipe-refresh layout and list, and
 * initRecycleView ends with the first load. Each load asks the presenter for the product list by
 * the user's token and the order id. The answer arrives through ProductListResult, which fills
 * mData, the list shared with OrderDetailAdapter. mOrder must be read before initRecycleView,
 * because getData uses it.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMyOrderDetailComponent;
import com.zc.clb.di.module.MyOrderDetailModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter;
import com.zc.clb.mvp.ui.adapter.OrderDetailAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;

public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter> implements MyOrderDetailContract.View, SwipeRefreshLayout.OnRefreshListener {
	@BindView(R.id.nav_title)
	TextView mTitle;
	/**
	 * The adapter holds this same list, so updateData changes it in place and never reassigns it.
	 */
	private ArrayList<MallProduct> mData = new ArrayList<>();
	protected RecyclerView mRecyclerView;
	protected SwipeRefreshLayout mSwipeRefreshLayout;
	private OrderDetailAdapter adapter;

	private MyOrder mOrder;


	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerMyOrderDetailComponent
				.builder()
				.appComponent(appComponent)
				.myOrderDetailModule(new MyOrderDetailModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_order_detail;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mTitle.setText("我的订单详情");
		setTitle("我的订单详情");

		// A missing extra gives null here, and the first getData call would then throw when it
		// reads the id.
		mOrder = (MyOrder) getIntent().getSerializableExtra("order");

		mRecyclerView = findViewById(R.id.recyclerView);
		mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.refresh_color1, R.color.refresh_color2);
		mSwipeRefreshLayout.setFocusable(true);
		mSwipeRefreshLayout.setFocusableInTouchMode(true);
		mSwipeRefreshLayout.requestFocus();
		initRecycleView();
	}

	@OnClick({R.id.nav_back})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.nav_back:
				killMyself();
				break;
		}
	}

	protected void initRecycleView() {
		mSwipeRefreshLayout.setOnRefreshListener(this);

		UiUtils.configRecycleView(mRecyclerView, new GridLayoutManager(this, 1));

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		adapter = new OrderDetailAdapter(mData);
		adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, int position) {

			}
		});

		mRecyclerView.setAdapter(adapter);

		// The first load runs only after the adapter is attached, so the result's
		// notifyDataSetChanged reaches it.
		getData();
	}

	@Override
	public void onRefresh() {
		// The spinner is cleared after a fixed 5000 ms, not when the result arrives; a result can
		// show before or after that.
		mSwipeRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}, 5000);

		getData();
	}

	private void getData() {
		// The token is read from the current user at each call; the id comes from the order passed
		// in.
		mPresenter.getProductList(UserManage.getInstance().getUser().getToken(), Integer.valueOf(mOrder.getId()));
	}


	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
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
	public void startLoadMore() {

	}

	@Override
	public void endLoadMore() {

	}

	public void updateData(ArrayList<MallProduct> lists) {
		// A null or empty result leaves the list as it is. Otherwise the new rows replace
		// the existing ones.
		if (lists != null && lists.size() > 0) {
			mData.clear();
			mData.addAll(lists);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void ProductListResult(ArrayList<MallProduct> products) {
		updateData(products);
	}
}
