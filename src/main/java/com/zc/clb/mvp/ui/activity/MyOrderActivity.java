/*
 * Shows the user's orders in three tabs (all, unpaid, paid), each backed by a
 * MyOrderCommonFragment built with a type code. Public methods such as getData, sendOrder,
 * finishedOrder, delOrder and commitOrder forward to the presenter, most with the current user's
 * token. The presenter answers through the View callbacks, and most of them carry the type code,
 * which picks the fragment to update. initData creates the three fragment fields, so it must run
 * before any callback or click that uses them. The fragment list order (all, unpaid, paid) is the
 * page index used by the search click and by onActivityResult.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zc.clb.di.component.DaggerMyOrderComponent;
import com.zc.clb.di.module.MyOrderModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MyOrderContract;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.mvp.presenter.MyOrderPresenter;
import com.zc.clb.mvp.ui.adapter.CommonFragmentAdapter;
import com.zc.clb.mvp.ui.fragment.MyOrderCommonFragment;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {
	/**
	 * Type codes given to each fragment and sent to the presenter; callbacks return the same code
	 * so it can be routed back. Per getTitle, "0" is the unpaid tab and "1" the paid tab.
	 */
	public static final String ALL = "all";
	public static final String YI_FU = "1";
	public static final String WEI_FU = "0";
	@BindView(R.id.nav_title)
	TextView mTitle;
	@BindView(R.id.nav_right_text1)
	TextView mRight1;
	@BindView(R.id.nav_right_text2)
	TextView mRight2;
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;
	@BindView(R.id.view_pager)
	NoScrollViewPager mViewPager;
	public String mStartTime = "";
	public String mEndTime = "";

	/**
	 * Index order 0 = all, 1 = unpaid, 2 = paid; the tabs, the fragment list and the page-index
	 * switches all follow it.
	 */
	public static final String[] sTitle = {"全部", "未付款", "已付款"};

	private MyOrderCommonFragment AllFragment;
	private MyOrderCommonFragment WeiFuFragment;
	private MyOrderCommonFragment YiFuFragment;
	private List<Fragment> fragments;

	/**
	 * Maps a type code to its tab title, e.g. getTitle("0") gives sTitle[1]; an unknown code
	 * returns "", and a null code throws NullPointerException from the string switch.
	 */
	public static String getTitle(String type) {
		String title = "";
		switch (type) {
			case ALL:
				title = sTitle[0];
				break;
			case YI_FU:
				title = sTitle[2];
				break;
			case WEI_FU:
				title = sTitle[1];
				break;
		}
		return title;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerMyOrderComponent
				.builder()
				.appComponent(appComponent)
				.myOrderModule(new MyOrderModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_my_order;
	}

	@OnClick({R.id.nav_back, R.id.nav_right_text2})
	public void OnClick(View v) {
		switch (v.getId()) {
			case R.id.nav_back:
				killMyself();
				break;
			// Searches only on the fragment of the visible page: 0 all, 1 unpaid, 2 paid, matching
			// the order of the fragments list.
			case R.id.nav_right_text2:
				switch (mViewPager.getCurrentItem()) {
					case 0:
						AllFragment.clickSearch();
						break;
					case 1:
						WeiFuFragment.clickSearch();
						break;
					case 2:
						YiFuFragment.clickSearch();
						break;
				}
				break;
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mTitle.setText("我的订单");
		setTitle("我的订单");
		mRight1.setVisibility(View.GONE);

		// The tab labels and the adapter titles both come from sTitle, so tab i and page i name
		// the same list.
		mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[0]));
		mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[1]));
		mTabLayout.addTab(mTabLayout.newTab().setText(sTitle[2]));
		mTabLayout.setupWithViewPager(mViewPager);

		AllFragment = MyOrderCommonFragment.newInstance(ALL);
		YiFuFragment = MyOrderCommonFragment.newInstance(YI_FU);
		WeiFuFragment = MyOrderCommonFragment.newInstance(WEI_FU);
		// The list order, not the creation order above, fixes the page index: the unpaid fragment
		// is page 1 and the paid fragment page 2.
		fragments = new ArrayList<>();
		fragments.add(AllFragment);
		fragments.add(WeiFuFragment);
		fragments.add(YiFuFragment);

		CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(sTitle));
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
	 * 获取数据
	 */
	public void getData(boolean pullToRefresh, String mType, String key, int total) {
		switch (mType) {
			case ALL:
			case YI_FU:
			case WEI_FU:
			default:
				mPresenter.getOrderList(pullToRefresh, mType, UserManage.getInstance().getUser().getToken(), total);
				break;
		}
	}

	@Override
	public void showLoading(String type) {
		// Like hideLoading, startLoadMore, endLoadMore and getOrderListResult below, this forwards
		// to the fragment whose code matches; a code matching none of the three is dropped.
		if (TextUtils.equals(type, ALL)) {
			AllFragment.showLoading(type);
		} else if (TextUtils.equals(type, YI_FU)) {
			YiFuFragment.showLoading(type);
		} else if (TextUtils.equals(type, WEI_FU)) {
			WeiFuFragment.showLoading(type);
		}
	}

	@Override
	public void hideLoading(String type) {
		if (TextUtils.equals(type, ALL)) {
			AllFragment.hideLoading(type);
		} else if (TextUtils.equals(type, YI_FU)) {
			YiFuFragment.hideLoading(type);
		} else if (TextUtils.equals(type, WEI_FU)) {
			WeiFuFragment.hideLoading(type);
		}
	}

	@Override
	public void startLoadMore(String type) {
		if (TextUtils.equals(type, ALL)) {
			AllFragment.startLoadMore(type);
		} else if (TextUtils.equals(type, YI_FU)) {
			YiFuFragment.startLoadMore(type);
		} else if (TextUtils.equals(type, WEI_FU)) {
			WeiFuFragment.startLoadMore(type);
		}
	}

	@Override
	public void endLoadMore(String type) {
		if (TextUtils.equals(type, ALL)) {
			AllFragment.endLoadMore(type);
		} else if (TextUtils.equals(type, YI_FU)) {
			YiFuFragment.endLoadMore(type);
		} else if (TextUtils.equals(type, WEI_FU)) {
			WeiFuFragment.endLoadMore(type);
		}
	}

	/**
	 * Order-list results from the presenter go into the matching fragment's updateData.
	 */
	@Override
	public void getOrderListResult(ArrayList<MyOrder> orders, String type) {
		if (TextUtils.equals(type, ALL)) {
			AllFragment.updateData(orders);
		} else if (TextUtils.equals(type, YI_FU)) {
			YiFuFragment.updateData(orders);
		} else if (TextUtils.equals(type, WEI_FU)) {
			WeiFuFragment.updateData(orders);
		}
	}

	/**
	 * Used by getOrderDetail and checked in onActivityResult; results with other request codes
	 * only reach super.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * 从订单详情返回后刷新当前页
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CODE:
				// Only RESULT_OK reloads, and only the fragment on the visible page; the other
				// tabs keep their data.
				if (resultCode == Activity.RESULT_OK) {
					switch (mViewPager.getCurrentItem()) {
						case 0:
							AllFragment.onRefresh();
							break;
						case 1:
							WeiFuFragment.onRefresh();
							break;
						case 2:
							YiFuFragment.onRefresh();
							break;
					}
				}
				break;
		}
	}

	/**
	 * 跳转订单详情
	 */
	public void getOrderDetail(MyOrder order) {
		// The order travels as a Serializable under "order", the key MyOrderDetailActivity reads
		// back.
		Intent intent = new Intent(this, MyOrderDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("order", order);
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * 已付款的送出
	 */
	public void sendOrder(int id) {
		mPresenter.sendOrder(UserManage.getInstance().getUser().getToken(), id);
	}

	@Override
	public void sendOrderResult(boolean isSuccess) {
		// On success the paid fragment drops a row, whatever tab started the send; removeItem
		// takes no argument, so the fragment decides which row.
		if (isSuccess) {
			YiFuFragment.removeItem();
		}
	}

	/**
	 * 完成订单
	 */
	public void finishedOrder(int id) {
		mPresenter.finishedOrder(UserManage.getInstance().getUser().getToken(), id);
	}

	@Override
	public void finishedOrderResult(boolean isSuccess) {
		// On success the unpaid fragment drops a row.
		if (isSuccess) {
			WeiFuFragment.removeItem();
		}
	}

	/**
	 * 删除订单
	 */
	public void delOrder(int id, String type) {
		// The type goes to the presenter and comes back in delOrderResult, so the fragment that
		// asked is the one that removes the row.
		mPresenter.delOrder(UserManage.getInstance().getUser().getToken(), type, id);
	}

	@Override
	public void delOrderResult(boolean isSuccess, String type) {
		if (isSuccess) {
			if (TextUtils.equals(type, ALL)) {
				AllFragment.removeItem();
			} else if (TextUtils.equals(type, YI_FU)) {
				YiFuFragment.removeItem();
			} else if (TextUtils.equals(type, WEI_FU)) {
				WeiFuFragment.removeItem();
			}
		}
	}


	/**
	 * 去支付
	 */
	public void commitOrder(String token, int id, int agentid) {
		// Unlike the other calls here, the token comes from the caller, not from UserManage.
		mPresenter.commitOrder(token, id, agentid);
	}

	@Override
	public void commitOrderResult(OrderResult order) {
		// Opens payment selection with the order result under "order"; started without a request
		// code, so nothing comes back to onActivityResult.
		Intent intent = new Intent(this, PaySelectActivity.class);
		intent.putExtra("order", order);
		startActivity(intent);
	}
}
