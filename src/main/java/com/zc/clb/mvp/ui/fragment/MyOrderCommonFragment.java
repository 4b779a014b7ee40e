/*
 * Shows one type of order list with a drop-down search panel, and hands all network work to the
 * host MyOrderActivity. Loading, detail, commit and delete requests go to the activity. The
 * activity reports back through updateData, which replaces or appends rows depending on
 * pullToRefresh, and through removeItem. The start and end times live on the activity and are
 * copied into the panel whenever the fragment becomes visible, while the keyword stays in mKey
 * here. Deleting takes three steps: an item click records mPosition, confirming stores mDeleteId
 * and calls delOrder, and removeItem then drops the row whose id matches.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.ui.activity.MyOrderActivity;
import com.zc.clb.mvp.ui.adapter.MyOrderCommonAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderCommonFragment extends BaseFragment3 implements SwipeRefreshLayout.OnRefreshListener, OutboundContract.BaseView, View.OnClickListener {

	private List<MyOrder> data = new ArrayList<>();
	protected ClearEditText cetKey;
	protected TextView etStartTime;
	protected TextView etEndTime;
	protected Button btnCancel;
	protected Button btnOk;
	protected View mLayout0;
	private RecyclerView searchRecyclerView;
	private SearchAdapter searchAdapter;
	private String mKey;
	protected MyOrderActivity activity;

	/**
	 * Stores type in the arguments bundle under the key "type".
	 */
	public static MyOrderCommonFragment newInstance(String type) {

		MyOrderCommonFragment fragment = new MyOrderCommonFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void initSearch() {
		// Inflated without a parent and added to mLayout with full-width, wrap-height params.
		mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
		//拦截事件，不然会穿透
		mLayout0.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayout.addView(mLayout0, params);

		searchRecyclerView = mLayout0.findViewById(R.id.search_layout_type);
		searchRecyclerView.setVisibility(View.VISIBLE);
		searchAdapter = new SearchAdapter(getActivity());
		searchAdapter.setHasFoot(false);
		// Three-column grid whose per-item span sizes come from a SectionedSpanSizeLookup built on
		// the search adapter.
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
		manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
		searchRecyclerView.setLayoutManager(manager);
		searchRecyclerView.setAdapter(searchAdapter);
		cetKey = mLayout0.findViewById(R.id.search_et_input);
		etStartTime = mLayout0.findViewById(R.id.search_start_time);
		etStartTime.setOnClickListener(this);
		etEndTime = mLayout0.findViewById(R.id.search_end_time);
		etEndTime.setOnClickListener(this);
		btnCancel = mLayout0.findViewById(R.id.search_btn_cancel);
		btnCancel.setOnClickListener(this);
		btnOk = mLayout0.findViewById(R.id.search_btn_ok);
		btnOk.setOnClickListener(this);
	}



	@Override
	protected void onFirstUserVisible() {
		// Caches the host activity, and onUserVisible uses it directly, so it relies on this
		// method having run first.
		activity = (MyOrderActivity)getActivity();
		if(activity != null){
			etStartTime.setText(activity.mStartTime);
			etEndTime.setText(activity.mEndTime);
		}
		super.onFirstUserVisible();
	}

	@Override
	protected void onUserVisible() {
		// The activity may have changed the time range since the last visit, so the panel is
		// refreshed from it each time.
		etStartTime.setText(activity.mStartTime);
		etEndTime.setText(activity.mEndTime);
		super.onUserVisible();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.search_start_time:
				TimeUtils.showTime(getContext(), etStartTime, "");
				break;
			case R.id.search_end_time:
				TimeUtils.showTime(getContext(), etEndTime, "");
				break;
			case R.id.search_btn_cancel:
				// Cancel clears the inputs, the keyword, the activity's time range and the
				// adapter's checked items, but does not reload the list.
				resetSearch();
				searchAdapter.clearChecked();
				break;
			case R.id.search_btn_ok:
				searchGo();
				break;
			default:
				// Ids not handled here go to the base class handler.
				super.onClick(v);
		}
	}

	@Override
	protected void showSearch() {

	}


	private void resetSearch() {
		etStartTime.setText("");
		etEndTime.setText("");
		mKey = "";
		activity.mStartTime = "";
		activity.mEndTime = "";
		cetKey.setText("");
	}

	private void searchGo() {
		// The times are written to the activity before validation, so even a rejected search
		// stores them.
		activity.mStartTime = etStartTime.getText().toString();
		activity.mEndTime = etEndTime.getText().toString();
		mKey = cetKey.getText().toString();
		// At least one criterion must be non-empty: with only an end time filled the search runs,
		// and with all three empty a toast is shown.
		if(TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime))
			Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
		else{
			// Forces updateData to clear the list before adding the search results.
			pullToRefresh = true;
			LogUtils.d("search-searchGo");
			getData();
			clickSearch();
		}
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		LogUtils.d("search-getData");
		if(activity != null){
			// Passes the current row count from getDataSize along with the refresh flag, type and
			// keyword.
			activity.getData(pullToRefresh, mType, mKey, getDataSize());
		}
	}

	/**
	 * 更新列表数据
	 */
	public void updateData(Object obj) {
		// On refresh the list is emptied and NullTime goes back to 0, and otherwise results are
		// appended.
		if (pullToRefresh) {
			data.clear();
			adapter.notifyDataSetChanged();
			NullTime = 0;
		}
		// obj is expected to be a list of MyOrder or null, and null or an empty list counts as an
		// empty page, so NullTime rises, for example from 0 to 1.
		List<MyOrder> list = (List<MyOrder>) obj;
		if (list != null && list.size() > 0) {
			data.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			NullTime++;
		}
		refreshView();
	}

	private View footView;

	private void initHeadFoot() {
		// Needs the adapter to exist, so initData calls this only after creating it.
		footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
		adapter.addFooterView(footView);
	}

	@Override
	public void initData() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
		//添加分割线
		mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

		// The adapter wraps this same data list, so changes to data become visible after each
		// notify call.
		adapter = new MyOrderCommonAdapter(data, mType);
		adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int viewType, Object data, int position) {
				MyOrder order = (MyOrder) data;
				// Recorded for every item click, and removeItem acts only while it is 0 or more.
				mPosition = position;
				switch (view.getId()) {
					case R.id.main:
						//进入订单详情
                        if(activity != null)
						    activity.getOrderDetail(order);
						break;
					case R.id.item_type:
						if(activity != null && !TextUtils.isEmpty(order.getId()) && !TextUtils.isEmpty(order.getAgentid())){
							// The emptiness checks do not make the ids numeric, so Integer.valueOf
							// throws NumberFormatException on text such as "a1".
							activity.commitOrder(UserManage.getInstance().getUser().getToken(), Integer.valueOf(order.getId()), Integer.valueOf(order.getAgentid()));
						}
						break;
					case R.id.delete:
						if(activity != null && !TextUtils.isEmpty(order.getId()))
						    showConfirm(Integer.valueOf(order.getId()));
						break;
				}
			}
		});
		mRecyclerView.setAdapter(adapter);
        initHeadFoot();
	}

	private Dialog mDialog1;

	private void showConfirm(final int id) {
		mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认删除该订单吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Kept so removeItem can find the row by id once the activity reports the delete.
				mDeleteId = String.valueOf(id);
                activity.delOrder(id, mType);
				mDialog1.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog1.dismiss();
				// Resets the pending position so a later removeItem does nothing.
				mPosition = -1;
			}
		});
		mDialog1.show();
	}
	/**
	 * Same dialog pattern for shipping, and confirming calls sendOrder without setting mDeleteId.
	 */
	private void showConfirmSend(final int id) {
		mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认发货吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                activity.sendOrder(id);
				mDialog1.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog1.dismiss();
				mPosition = -1;
			}
		});
		mDialog1.show();
	}

	/**
	 * Same pattern again, and confirming calls finishedOrder.
	 */
	private void showConfirmFinish(final int id) {
		mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认完成吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                activity.finishedOrder(id);
				mDialog1.dismiss();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog1.dismiss();
				mPosition = -1;
			}
		});
		mDialog1.show();
	}


	/**
	 * Removes the first row whose id equals mDeleteId: with ids "5","7","9" and mDeleteId "7",
	 * index 1 is removed and notifyItemRemoved(1) is sent.
	 */
	public void removeItem() {
		if(mPosition >= 0 ){
			for (int i = 0; i < data.size(); i++) {
				if (TextUtils.equals(data.get(i).getId(), mDeleteId)) {
					data.remove(i);
					adapter.notifyItemRemoved(i);
					break;
				}
			}
			// Cleared even when no row matched, so one delete can remove at most one row.
			mPosition = -1;
		}
	}

	@Override
	public int getDataSize() {
		// Counts only the orders, not the footer view.
		return data.size();
	}

	private MyOrderCommonAdapter adapter;
	/**
	 * -1 means no item action is pending.
	 */
	private int mPosition = -1;
	private String mDeleteId;

	public MyOrderCommonFragment() {
		// Ensures getArguments is non-null even when the fragment is created without newInstance.
		if (getArguments() == null) {
			setArguments(new Bundle());
		}
	}
}
