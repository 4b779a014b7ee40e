/*
 * Shows a revenue-flow order list filtered only by keyword and date range, using the same panel,
 * load and refresh cycle as the cashier-filtered screen. initSearch adds the panel, searchGo
 * stores the keyword here and the dates on RunningWaterActivity, and getData asks the activity to
 * load with empty cashier and payment filters. updateData fills the data list bound to the adapter
 * and picks the header figure by mType: for "foster" it uses the balance field under a balance
 * label, otherwise the total. The dates are copied back from the activity into the fields whenever
 * the fragment becomes visible.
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
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.WaterProduct;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.adapter.RunningWaterOneAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/****
 * 营收流水
 */
public class WaterPSFragment extends BaseFragment1 implements SwipeRefreshLayout.OnRefreshListener, RunningWaterContract.BaseView, View.OnClickListener{

    private View headView;
    private View footView;

    private RunningWaterOneAdapter adapter;
    private List<Order> data = new ArrayList<>();

    protected RunningWaterActivity activity;
    private TextView tvTotal;

    /**条件查询**/
    protected LinearLayout mLayout0;

    protected TextView etStartTime;
    protected TextView etEndTime;
    protected ClearEditText etKey;

    protected Button btnCancel;
    protected Button btnOk;

    private String mKey;
    //总金额
    private String total = "";

    public WaterPSFragment() {
        if(getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static WaterPSFragment newInstance(String type) {
        WaterPSFragment fragment = new WaterPSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initHeadFoot(){
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head1, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        tvTotal = (TextView) headView.findViewById(R.id.head_text1);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);

        // Rebuilding the header reapplies the last known total and its label.
        setHeadValue();

    }

    @Override
    protected void initSearch(){
        mLayout0 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.search_layout2, null, false);

        //设置View不能被点击（fragment点击事件）
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 禁用点击事件
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        //开始日期
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        //结束日期
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);

        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);

    }


    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.search_start_time:
                //时间选择器
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                //时间选择器
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            case R.id.search_btn_cancel:
                //重置
                resetSearch();
                // Only clears the form fields and the stored filters; no reload happens until the
                // next search.
                break;
            case R.id.search_btn_ok:
                //查询
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onFirstUserVisible() {

        // activity is only set here, so the null guards in getData and updateData skip work before
        // the fragment is first shown.
        activity = (RunningWaterActivity)getActivity();
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);

        super.onFirstUserVisible();

    }

    @Override
    protected void onUserVisible() {

        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);

        super.onUserVisible();
    }

    @Override
    protected void getData() {

        LogUtils.d("search-getData");

        if(activity != null) {
            // The three empty strings stand for no cashier, no payment method and no extra type
            // filter; the row count lets a non-refresh load continue after the loaded rows.
            activity.getData(pullToRefresh, mType, mKey, "","","", getDataSize());
        }
    }

    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");

        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
    }

    /****
     * 查询结果（重新加载数据）
     ****/
    protected void searchGo() {
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();

        // With keyword and both dates empty no request is made and a prompt is shown instead.
        if(TextUtils.isEmpty(mKey)
                && TextUtils.isEmpty(activity.mStartTime)
                && TextUtils.isEmpty(activity.mEndTime)){

            Toast.makeText(getContext(),"请输入查询条件",Toast.LENGTH_SHORT).show();

        } else {
            // Forces the next response to replace the list and restarts the empty-response count.
            pullToRefresh = true;
            NullTime = 0;
            getData();
            //点击查询隐藏筛选条件
            clickSearch();
        }

    }


    @Override
    public void initData(){

        // The adapter shares the data list changed in updateData, and initHeadFoot must follow
        // because it adds views to this adapter.
        adapter = new RunningWaterOneAdapter(data, mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }

        });

        mRecyclerView.setAdapter(adapter);

        initHeadFoot();

    }

    public void updateData(Object obj){

        if(obj != null && activity != null) {

            WaterProduct wateP = (WaterProduct) obj;

            // A refresh drops old rows; a paged load appends, e.g. 20 shown plus 20 received gives
            // 40.
            if(pullToRefresh) data.clear();

            if(wateP != null && wateP.lists != null){

                data.addAll(wateP.lists);

                // For "foster" the header shows sumbalance, for any other type it shows total.
                if(TextUtils.equals(mType, "foster")){
                    total = wateP.sumbalance;
                }else {
                    total = wateP.total;
                }

                setHeadValue();

            } else {
                // A response without a list only raises NullTime and leaves the rows unchanged.
                NullTime++;
            }
            adapter.notifyDataSetChanged();
        }
        // Runs even when obj or activity is null, so every response updates the refresh state.
        refreshView();

    }

    private void setHeadValue(){
        // An empty total leaves the header text unchanged; e.g. type "foster" with a balance set
        // shows it under 寄养预存费用余额（元）.
        if(TextUtils.equals(mType, "foster") && !TextUtils.isEmpty(total)){
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "寄养预存费用余额（元）"));
        }else if(!TextUtils.isEmpty(total)){
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));
        }
    }

    @Override
    public int getDataSize() {
        // Counts loaded orders only, excluding header and footer views.
        return data.size();
    }

    @Override
    public void showSearch() {

    }

}
