/*
 * Shows a pull-to-refresh list of WaterCFB records under a header that carries the total amount,
 * with a search panel for a keyword and a start and end date. No query is made here: getData
 * forwards the keyword and the current row count to the hosting RunningWaterActivity, and the
 * result comes back through updateData, which replaces or appends rows and then calls refreshView.
 * The date range is kept in the activity's mStartTime and mEndTime and copied into the fields
 * whenever the page becomes visible. initData must run before updateData, because it creates the
 * adapter and the header's tvTotal.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.CFBRW;
import com.zc.clb.mvp.model.entity.WaterCFB;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.adapter.RunningWaterCFBAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterCFBFragment extends BaseFragment1 implements SwipeRefreshLayout.OnRefreshListener, RunningWaterContract.BaseView, View.OnClickListener {
    private RunningWaterCFBAdapter adapter;
    private List<WaterCFB> data = new ArrayList<>();
    /**
     * Set in onFirstUserVisible and null before that; while it is null, getData sends nothing and
     * updateData leaves the rows alone.
     */
    protected RunningWaterActivity activity;
    private View headView;
    private View footView;
    /**
     * Last total from a response, kept so a header built later can show it at once.
     */
    String total;
    private TextView tvTotal;

    /**
     * The empty Bundle means getArguments() is never null for a fragment created directly;
     * newInstance then replaces it with a bundle holding "type".
     */
    public WaterCFBFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static WaterCFBFragment newInstance(String type) {
        WaterCFBFragment fragment = new WaterCFBFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses adapter, so it can only run after initData has created it. The header text is filled
     * only when a total is already known; otherwise updateData sets it later.
     */
    private void initHeadFoot() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head1, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        tvTotal = headView.findViewById(R.id.head_text1);

        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);

        if (!TextUtils.isEmpty(total)) {
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));
        }
    }

    @Override
    protected void initSearch() {
        mLayout0 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.search_layout2, null, false);
        // Returning true consumes touches that reach the panel itself, so presses on its empty
        // areas do not fall through to the views beneath it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    protected Button btnCancel;
    protected Button btnOk;
    protected ClearEditText etKey;
    protected LinearLayout mLayout0;
    protected TextView etStartTime;
    protected TextView etEndTime;

    @Override
    public void onClick(View v) {
        // The date fields open a picker that writes into the tapped field, the two buttons reset
        // or run the search, and any other id goes to the base class.
        switch (v.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            //取消
            case R.id.search_btn_cancel:
                resetSearch();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onFirstUserVisible() {
        // activity is assigned before super is called, so any getData call made from the base
        // class at this point already reaches the host.
        activity = (RunningWaterActivity) getActivity();
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);
        super.onFirstUserVisible();
    }

    String mKey;

    /**
     * Cashier, payment and type filters are sent as empty strings because this page has none. The
     * current row count is sent as the size, for example 20 after one page of 20 rows.
     */
    @Override
    protected void getData() {
        LogUtils.d("search-getData");
        if (activity != null)
            activity.getData(pullToRefresh, mType, mKey, "",
                    "", "", getDataSize());
    }


    /**
     * Clears the inputs and the activity's shared dates but does not reload; the emptied filters
     * take effect on the next request.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
    }

    /**
     * At least one of keyword, start date or end date must be non-empty; otherwise a toast asks
     * for criteria and nothing is requested. A valid search sets pullToRefresh so the response
     * replaces the list, and resets NullTime before requesting.
     */
    protected void searchGo() {
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();

        if (TextUtils.isEmpty(mKey)
                && TextUtils.isEmpty(activity.mStartTime)
                && TextUtils.isEmpty(activity.mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            pullToRefresh = true;
            NullTime = 0;
            getData();
            clickSearch();
        }
    }

    @Override
    protected void onUserVisible() {
        // Dates are reread because they live in the activity and may have changed while this page
        // was hidden. activity has no null check here, so onFirstUserVisible must have run first.
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);
        super.onUserVisible();
    }

    @Override
    public void initData() {

        // The adapter wraps the same data list that updateData fills, so rows appear by changing
        // data and calling notifyDataSetChanged.
        adapter = new RunningWaterCFBAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }
        });
        mRecyclerView.setAdapter(adapter);
        initHeadFoot();
    }

    /**
     * obj must be a CFBRW. On pull-to-refresh the rows are cleared first; otherwise new rows go
     * after the existing ones. A response without lists leaves the rows and total unchanged and
     * increments NullTime. refreshView runs even when obj or activity is null.
     */
    public void updateData(Object obj) {
        if (obj != null && activity != null) {
            CFBRW cfbrw = (CFBRW) obj;
            if (pullToRefresh) {
                data.clear();
            }

            if (cfbrw != null && cfbrw.lists != null) {
                data.addAll(cfbrw.lists);
                total = cfbrw.total;
                tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));
            } else {
                NullTime++;
            }
            adapter.notifyDataSetChanged();
        }

       refreshView();

    }

    @Override
    public int getDataSize() {
        return data.size();
    }


    @Override
    public void showSearch() {

    }

}
