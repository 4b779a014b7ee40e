/*
 * Lists commission records of one type under a header of three values and a date-range search
 * panel, with all loading done by the host CommissionActivity. The start and end dates default to
 * values from TimeUtils, are kept in this fragment, and are passed with the current row count to
 * activity.getData. Results come back through updateData, which replaces or extends the list. The
 * header views are created by initHeadFoot from initData, and they must exist before
 * onFirstUserVisible fills them through setHeadValue.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zc.clb.R;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.ui.activity.CommissionActivity;
import com.zc.clb.mvp.ui.adapter.CommissionAdapter;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCommissionFragment extends BaseFragment1 implements RunningWaterContract.BaseView , View.OnClickListener{

    private CommissionAdapter adapter;
    private List<Order> data = new ArrayList<>();

    private View headView;
    private View footView;

    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitle3;

    /**
     * Empty until onFirstUserVisible reads the bean; setHeadValue shows "0" for any value that is
     * still empty.
     */
    private String title1 = "";
    private String title2 = "";
    private String title3 = "";

    protected CommissionActivity activity;

    public ProductCommissionFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static ProductCommissionFragment newInstance(String type) {
        ProductCommissionFragment fragment = new ProductCommissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The three header text views found here are the ones setHeadValue later writes to.
     */
    private void initHeadFoot() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head3,null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot,null);
        tvTitle1 = (TextView) headView.findViewById(R.id.head_text1);
        tvTitle2 = (TextView) headView.findViewById(R.id.head_text2);
        tvTitle3 = (TextView) headView.findViewById(R.id.head_text3);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
    }

    /**
     *
     * set search view
     * initSearch
     *
     */

    protected LinearLayout mLayout0;

    @Override
    protected void initSearch() {
        mLayout0 = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.search_layout5, null ,false);
        // Consumes every touch so taps on the panel do not pass through to the list.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0,params);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        // Fills the fields with the current range, which is the default dates unless a search has
        // changed them.
        etStartTime.setText(mStartTime);
        etEndTime.setText(mEndTime);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    private Button btnCancel;
    private Button btnOk;

    private TextView etStartTime;
    private TextView etEndTime;

    /**
     * Field initializers run when the fragment is constructed, so the first getData already has a
     * date range even before any search.
     */
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(),etStartTime,"");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(),etEndTime,"");
                break;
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
        activity = (CommissionActivity) getActivity();
        super.onFirstUserVisible();
        // "proList" takes pro_csn and "serList" takes ser_csn as the first value. Any other type,
        // or a null bean, leaves all three titles empty, so the header shows "0" three times.
        if(activity.getBean() != null
                && TextUtils.equals(mType,"proList")){
            title1 = activity.getBean().pro_csn;
            title2 = activity.getBean().truename;
            title3 = activity.getBean().phone;
        }else if(activity.getBean() != null
                && TextUtils.equals(mType,"serList")){
            title1 = activity.getBean().ser_csn;
            title2 = activity.getBean().truename;
            title3 = activity.getBean().phone;
        }
        setHeadValue();
    }

    @Override
    protected void getData() {
        // Sends the refresh flag, the type, both dates and the loaded row count.
        if(activity != null){
            //提成流水
            activity.getData(pullToRefresh,mType,mStartTime,mEndTime,getDataSize());
        }
    }

    /**
     * Clears the dates without reloading, so a later getData sends two empty strings until a new
     * search sets them.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        mStartTime = "";
        mEndTime = "";
    }

    /**
     * At least one date is required; NullTime is reset here as well as pullToRefresh being set, so
     * the fresh result counts from 0.
     */
    protected void searchGo() {
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        if(TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)){
            Toast.makeText(getContext(), "请输入查询条件",Toast.LENGTH_SHORT).show();
        }else{
            pullToRefresh = true;
            NullTime = 0;
            getData();
            clickSearch();
        }
    }

    /**
     *
     * initData
     *
     */
    @Override
    public void initData() {
        adapter = new CommissionAdapter(data);
        mRecyclerView.setAdapter(adapter);
        initHeadFoot();
    }

    /**
     * A refresh clears the list first; an empty or null page increments NullTime. The adapter is
     * notified every time, even when nothing changed.
     */
    public void updateData(ArrayList<Order> orders) {
        if(pullToRefresh){
            data.clear();
        }
        if (orders != null && orders.size() > 0){
            data.addAll(orders);
        }else{
            NullTime++;
        }
        adapter.notifyDataSetChanged();
        refreshView();
    }

    /**
     * Empty values become "0"; for example, an empty truename is shown as "0". Only the first
     * value is styled with the commission-amount label.
     */
    private void setHeadValue(){
        title1 = TextUtils.isEmpty(title1) ? "0":title1;
        title2 = TextUtils.isEmpty(title2) ? "0":title2;
        title3 = TextUtils.isEmpty(title3) ? "0":title3;
        tvTitle1.setText(TextViewUtil.CommonHeaderStyle(activity,title1,"服务提成金额（元）"));
        tvTitle2.setText(title2);
        tvTitle3.setText(title3);
    }

    @Override
    public int getDataSize() {
        // Counts only the records; the header and footer views are not in the list.
        return data.size();
    }

    @Override
    public void showSearch() {

    }
}
