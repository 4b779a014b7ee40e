/*
 * Lists foster-care consumption records for a sales-statistics screen, with a header showing total
 * turnover and a per-row action to revoke an order. Searches and page loads go through the hosting
 * activity's getData. The activity then calls updateData with a FosterConsume result, which
 * refills or appends the list and switches between the list and the empty layout. Revoking takes
 * two steps: the confirm dialog sends the request and records the order id, and removeItem must be
 * called afterwards to drop that row locally. The date range is kept on the activity's fields, not
 * in this fragment.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.ui.adapter.FosterStatisticsAdapter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄养消费
 */
public class FosterConsumeFragment extends BaseSalesFragment implements  SwipeRefreshLayout.OnRefreshListener, SalesStatisticsContract.BaseView, View.OnClickListener {
    /**
     * Rows shown by the adapter; adapter position 0 is the header view, so data index i sits at
     * adapter position i + 1.
     */
    private List<FosterInfo> data = new ArrayList<>();
    private FosterStatisticsAdapter adapter;
    private View headView;
    private TextView tvTotal;
    protected Button btnCancel;
    protected Button btnOk;
    protected ClearEditText etKey;
    private Dialog mDialog;
    String mKey;
    protected View mLayout0;
    /**
     * Set to a value of at least 0 once a revoke is confirmed, and back to -1 on cancel or after
     * removeItem; removeItem does nothing while it is negative.
     */
    private int mPosition = -1;
    /**
     * Id of the foster order awaiting a revoke result.
     */
    private String mDeleteId;
    /**
     * Last turnover received, kept so initHeadFoot can show it again when the header is rebuilt.
     */
    String total = "";

    /**
     * Gives the fragment an arguments Bundle even when it is created without newInstance, so later
     * getArguments calls do not return null.
     */
    public FosterConsumeFragment() {
        if (getArguments() == null){
            setArguments(new Bundle());
        }
    }

    public static FosterConsumeFragment newInstance(String cat){
        FosterConsumeFragment fragment = new FosterConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", cat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout2, null, false);
        // Consuming every touch keeps taps on the search panel from reaching the view beneath it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(), etStartTime,"");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime,"");
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                super.onClick(v);
        }

    }

    private void resetSearch(){
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
    }

    /**
     * At least one of keyword, start time or end time must be filled; otherwise only a toast
     * appears. With pullToRefresh set, the next updateData clears the list before adding the new
     * result.
     */
    private void searchGo(){
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime)){
            Toast.makeText(getContext(),"请输入查询条件", Toast.LENGTH_SHORT).show();
        }else {
            pullToRefresh = true;
            getData();
            clickSearch();
        }
    }

    @Override
    protected void getData() {
        if (activity != null){
            // Only the keyword and the current row count are passed as arguments; the date range
            // travels on the activity's mStartTime and mEndTime fields set in searchGo.
            activity.getData(pullToRefresh, mType,mKey,"","","", getDataSize());
        }
    }

    @Override
    protected void showSearch() {
    }

    @Override
    public void initData() {
        adapter = new FosterStatisticsAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                FosterInfo foster = (FosterInfo) data;
                switch (view.getId()) {
                    case R.id.foster_statistics_cancel_order:
                        // Rows without an id are ignored; a non-numeric id would make
                        // Integer.valueOf throw NumberFormatException.
                        if (!TextUtils.isEmpty(foster.id)){
                            revokeFosterOrder(Integer.valueOf(foster.id), position);
                        }
                        break;
                    default:

                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        initHeadFoot();
    }

    /**
     * On confirm, the revoke request is sent with the current user's token, and the row's data
     * index (adapter position minus the header) and its id are stored for removeItem. On cancel
     * the pending position is cleared.
     */
    private void revokeFosterOrder(int id, int position){
        mDialog = DialogUtil.showCommonConfirm(getContext(), "撤销将返回寄养未结账状态\n确认是否撤销？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.revokeFosterOrder(UserManage.getInstance().getUser().getToken(), id);
                mDialog.dismiss();
                mPosition = position - 1;
                mDeleteId = String.valueOf(id);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mPosition = -1;
            }
        });
        mDialog.show();
    }

    public void removeItem() {
        if (mPosition >= 0){
            // Looks the row up by id rather than by the stored position, so the matching order is
            // removed even if the list changed after confirmation; if no id matches, nothing is
            // removed but the pending flag is still cleared.
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).id, mDeleteId)) {
                    data.remove(i);
                    // The +1 skips the header view at adapter position 0.
                    adapter.notifyItemRemoved(i + 1);
                    break;
                }
            }
            mPosition = -1;
        }
    }

    private void initHeadFoot(){
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head1, null);
        tvTotal = (TextView) headView.findViewById(R.id.head_text1);
        // On first creation total is empty, so the header stays blank until updateData fills it.
        if (!TextUtils.isEmpty(total)){
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(getContext(),total,"总营业额（元）"));
        }
        adapter.addHeaderView(headView);
    }

    @Override
    public void updateData(Object lists) {
        // A refresh or new search replaces the list instead of appending, and resets the
        // empty-result counter NullTime.
        if (pullToRefresh ) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }

        if (lists != null ) {
            FosterConsume foster = (FosterConsume)lists;
            // Only a non-empty page updates the turnover and adds rows. An empty page increments
            // NullTime and leaves the total unchanged; a null result changes nothing.
            if (foster.lists != null && foster.lists.size()>0){
                total = foster.turnover;
                tvTotal.setText(TextViewUtil.CommonHeaderStyle(getContext(), foster.turnover, "总营业额（元）"));
                data.addAll(foster.lists);
                adapter.notifyDataSetChanged();
            }else {
                NullTime++;
            }
        }

        // The empty layout appears whenever no rows are loaded, including after a refresh that
        // returned nothing.
        if (getDataSize()>0){
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onClick(Object obj){
        FosterInfo foster = (FosterInfo) obj;

    }

    @Override
    public int getDataSize(){
        return data.size();
    }

}
