/*
 * Shows a two-column grid of mall products of one type and pages through them, using paging state
 * inherited from the base fragment. initData builds the grid and adapter. getData asks the
 * enclosing mall fragment for products, and that fragment feeds results back through updateData. A
 * pull-to-refresh empties the list before the new page lands, while an empty page adds to the
 * inherited NullTime counter. Taps open the detail screen or add the product to the cart through
 * the same enclosing fragment.
 */
package com.zc.clb.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.Banner;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity;
import com.zc.clb.mvp.ui.adapter.MallProductItemAdapter;

import java.util.ArrayList;

public class MallHotFragment extends BaseFragment6 {

	private MallProductItemAdapter mAdapter;
	ArrayList<MallProduct> mData = new ArrayList<>();

	public MallHotFragment() {
		// Gives the fragment an empty Bundle so later argument reads always find one.
		if (getArguments() == null) {
			setArguments(new Bundle());
		}
	}

	public static MallHotFragment newInstance(int page) {
		MallHotFragment tripFragment = new MallHotFragment();
		Bundle args = new Bundle();
		args.putInt("type", page);
		tripFragment.setArguments(args);
		return tripFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public int getDataSize() {
		return mData.size();
	}

	@Override
	public void updateData(Object obj) {

		// On a refresh the old rows are dropped and the empty-page count restarts at zero, so the
		// incoming page replaces the list rather than extending it.
		if (pullToRefresh) {
			mData.clear();
			mAdapter.notifyDataSetChanged();
			NullTime = 0;
		}

		if (obj != null) {
			ArrayList<MallProduct> lists = (ArrayList<MallProduct>) obj;

			if (lists != null && lists.size() > 0) {
				mData.addAll(lists);
				mAdapter.notifyDataSetChanged();
			} else {
				NullTime++;
			}
		}
	}

	@Override
	protected void initData() {

		initRecycleView();
		initAdapter();
	}

	@Override
	protected void getData() {
		// The current row count goes out as the offset, for example 20 after two pages of 10. The
		// refresh flag travels with it because rows are only cleared later, in updateData.
		mall2Fragment.getProductByType(pullToRefresh, mType, mData.size());
	}

	@Override
	protected void initRecycleView() {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		// Two equal columns that scroll vertically.
		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
	}

	private void initAdapter() {

		mAdapter = new MallProductItemAdapter(mData, getActivity(), new MallProductItemAdapter.ItemClickListener() {
			@Override
			public void goDetail(MallProduct bean) {
				Intent intent = new Intent(getActivity(), MallProductDetailActivity.class);
				Bundle bundle = new Bundle();
				// The whole product goes to the detail screen under the key "mallProduct", so
				// MallProduct must stay Serializable.
				bundle.putSerializable("mallProduct", bean);
				intent.putExtras(bundle);
				startActivity(intent);
			}

			@Override
			public void addToCart(MallProduct bean, View view) {
				mall2Fragment.addToCart(bean.getId(), view);
			}
		});
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	public void renderProductListResult(SCActivity data) {

	}

	@Override
	public void renderBannerListResult(ArrayList<Banner> data) {

	}

	@Override
	public void renderProductListResult(ArrayList<MallProduct> data, int position) {

	}

	@Override
	public void addProductResult(AddCartBean bean) {

	}

	@Override
	public void getCartInfoResult(CartInfo info) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}
}
