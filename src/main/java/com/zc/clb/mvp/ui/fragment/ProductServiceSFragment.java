/*
 * Shows a paged sales list that can be filtered only by a date range, with the search panel and a
 * Swipe/empty view swap handled here. OK stores the dates on the activity and requests a fresh
 * first page. Results arrive through updateData, which appends rows and shows either the list or
 * the empty layout. Keyword and category filters are always sent empty.
 */
package com.zc.clb.mvp.ui.fragment;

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
import android.widget.Toast;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.mvp.ui.adapter.ProductServiceSAdapter;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductServiceSFragment extends BaseSalesFragment implements SwipeRefreshLayout.OnRefreshListener, SalesStatisticsContract.BaseView, View.OnClickListener {

    private ProductServiceSAdapter adapter;
    String mKey;
    private List<ProductServiceS> data = new ArrayList<>();

    /**
     * Ensures an arguments Bundle exists even when the fragment is created without newInstance.
     * newInstance then replaces it with one that holds the type.
     */
    public ProductServiceSFragment() {
        if (getArguments() == null) {
            Bundle bundle = new Bundle();
            setArguments(bundle);
        }
    }

    public static ProductServiceSFragment newInstance(String type) {
        ProductServiceSFragment fragment = new ProductServiceSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected View mLayout0;
    protected Button btnCancel, btnOk;

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout5, null, false);
        // Returning true consumes touches on the panel's own area so they do not reach views
        // behind it. Child views such as the buttons still get their clicks.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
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

    /**
     * Clears the date fields and the dates held on the activity but does not request new data; the
     * next OK or refresh uses the cleared values.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        mKey = "";
        activity.mStartTime="";
        activity.mEndTime="";
    }

    /**
     * mKey is only ever null or "" in this class, so in practice the search needs a start or end
     * date; otherwise a toast asks for a condition and nothing is requested.
     */
    private void searchGo() {
        activity.mStartTime=etStartTime.getText().toString();
        activity.mEndTime=etEndTime.getText().toString();
        if (TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) && TextUtils.isEmpty(activity.mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
            return;
        }
        // Makes updateData drop the old rows when this result arrives.
        pullToRefresh = true;
        getData();
        clickSearch();
    }

    @Override
    protected void getData() {
        LogUtils.d("search-getData");
        if(activity!=null){
            // The keyword is sent as stored and the three other filters as "". The current row
            // count is the paging offset.
            activity.getData(pullToRefresh, mType, mKey, "", "", "", getDataSize());
        }
    }

    @Override
    protected void showSearch() {
    }

    @Override
    public void initData() {
        adapter = new ProductServiceSAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                onClick(data);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void updateData(Object obj) {
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        if (obj != null) {
            ArrayList<ProductServiceS> consume = (ArrayList) obj;
            if (consume != null && consume.size() > 0) {
                data.addAll(consume);
                adapter.notifyDataSetChanged();
            } else {
                NullTime++;
            }
        }

        // Visibility follows the total loaded rows, not the last page. An empty load-more page
        // keeps the list visible, while an empty refresh shows the empty layout.
        if (getDataSize() > 0) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onClick(Object obj) {
        ProductServiceS bean = (ProductServiceS) obj;
    }

    @Override
    public int getDataSize() {
        return data.size();
    }

}
