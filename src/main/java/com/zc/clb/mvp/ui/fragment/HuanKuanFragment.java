/*
 * Shows the repayment orders in a list, lets the user check or uncheck rows, keeps the sum of the
 * checked prices in a bottom bar, and passes the checked ids to the host OverdraftActivity for
 * payment. Loading is delegated: getData() asks the activity for a page using the current list
 * size, and the results come back through updateData(). initData() has to run before updateData()
 * or any item click, because those use the adapter and activity it sets up, and the host must be
 * an OverdraftActivity or the cast there fails.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.ui.activity.OverdraftActivity;
import com.zc.clb.mvp.ui.adapter.huanKuanAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HuanKuanFragment extends BaseFragment4 implements SwipeRefreshLayout.OnRefreshListener, OverdraftContract.BaseView, View.OnClickListener {
    private huanKuanAdapter adapter;
    private List<HuanKuan> data = new ArrayList<>();
    private View footView;
    protected OverdraftActivity activity;
    String total;

    protected View mLayout0;
    protected TextView tvPrice, tvGo;


    /**
     * A fresh fragment has no arguments, so an empty Bundle is set here; newInstance then replaces
     * it with one that carries "type".
     */
    public HuanKuanFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static HuanKuanFragment newInstance(String type) {
        HuanKuanFragment f = new HuanKuanFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);

        return f;
    }

    @Override
    protected void initSearch() {
        // The bottom bar is inflated without a parent and then added to mLayout with full width
        // (-1) and content height (-2).
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_layout1, null, false);
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the bar, so touches on it never reach the
                // views beneath.
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        mLayout.addView(mLayout0, params);

        tvPrice = (TextView) mLayout0.findViewById(R.id.z_d_price);
        tvGo = (TextView) mLayout0.findViewById(R.id.z_d_go);
        tvGo.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {// 去支付还款按钮
        switch (view.getId()) {
            case R.id.z_d_go:

                Go();

                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds a comma list of checked ids: with ids 3 and 7 checked, the loop yields "3,7," and the
     * trim gives "3,7".
     */
    private void Go() {
        if (activity != null) {
            String ids = "";
            for (HuanKuan hk : data) {
                if (hk.isCheck) {
                    ids += hk.id + ",";
                }
            }

            // A missing comma means no row is checked, so the user gets an alert and the activity
            // is not called.
            if (ids.contains(",")) {
                ids = ids.substring(0, ids.lastIndexOf(","));
                activity.todoHuanKuan(ids);
            } else {
                UiUtils.alertShowCommon(getContext(), "请选择还款订单");
            }
        }
    }

    @Override
    public void getData() {
        // The current list size is passed along with the refresh flag and type, so the activity
        // can tell how many rows are already loaded.
        if (activity != null) {
            activity.getData(pullToRefresh, mType, getDataSize());
        }
    }

    @Override
    protected void showSearch() {


    }

    @Override
    public void updateData(Object obj) {
        // On a refresh the old rows and total are dropped first, so the bar shows 0 before the new
        // page is appended.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();

            NullTime = 0;
            mTotal = 0;
            tvPrice.setText("￥" + getTotal());
        }

        List<HuanKuan> list = (List<HuanKuan>) obj;
        if (list != null) {// 有数据

            // An empty page adds nothing and only increments NullTime; a null result changes
            // neither.
            if (list != null && list.size() > 0) {
                data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                NullTime++;
            }
        }

        refreshView();
    }


    private void initHeadFoot() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        adapter.addFooterView(footView);
    }

    @Override
    public void initData() {
        // The host activity is cached here, and getData() and Go() skip their work while it is
        // null.
        activity = (OverdraftActivity) getActivity();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));//列表之间的分隔线
        adapter = new huanKuanAdapter(data, mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                HuanKuan order = (HuanKuan) data;
                mPosition = position;
                switch (view.getId()) {
                    case R.id.main:

                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.group_check);
                        // The row's new state is the opposite of what its checkbox currently
                        // shows, so a tap always toggles what the user sees.
                        order.isCheck = !checkBox.isChecked();
                        adapter.notifyDataSetChanged();
                        // getTotal() adds onto mTotal, so it is reset first; otherwise every tap
                        // would add the checked prices again.
                        mTotal = 0;
                        tvPrice.setText("￥" + getTotal());
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        initHeadFoot();
    }

    /**
     * Running sum written only by getTotal(); it is valid only right after a reset to 0.
     */
    private float mTotal = 0;

    /**
     * Adds the price of each checked row that has a non-empty price string: checked rows priced
     * "12.5" and "7" give 19.5. A price that is not a number makes Float.valueOf throw.
     */
    private float getTotal() {// 获取总额
        for (int i = 0; i < data.size(); i++) {
            HuanKuan hk = data.get(i);
            if (hk.isCheck && !TextUtils.isEmpty(hk.prices)) {
                mTotal += Float.valueOf(hk.prices);
            }
        }

        return mTotal;
    }

    /**
     * Index of the last tapped row, where -1 means none; removeItem() uses it once and then resets
     * it, so a second call does nothing.
     */
    private int mPosition = -1;

    public void removeItem() {
        if (mPosition >= 0) {
            data.remove(mPosition);
            adapter.notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }

}
