/*
 * Lists product orders of one type in a swipeable list with a search panel, and hands loading and
 * every order action to the host ProductOrderActivity. The search start and end times live on the
 * activity rather than in the fragment, so they are written back into the panel each time the
 * fragment becomes visible. getData asks the activity for rows, and the fragment is handed them
 * back through updateData, which either replaces or extends the shared list. A tap on an item
 * records its position and order id, shows a confirm dialog, and calls the activity; removeItem
 * later drops that order's row by id.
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
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.ui.activity.ProductOrderActivity;
import com.zc.clb.mvp.ui.adapter.OrderAllAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAllFragment extends BaseFragment3 implements SwipeRefreshLayout.OnRefreshListener , OutboundContract.BaseView , View.OnClickListener {

    private OrderAllAdapter adapter;
    /**
     * Backing list for the adapter, which is handed this same instance in initData, so changing it
     * and then calling a notify method is what updates the screen.
     */
    private List<ProductOrder> data = new ArrayList<>();

    private View footView;

    protected ProductOrderActivity activity;

    private Dialog mDialog1;

    /**
     * -1 means no action is pending; removeItem does nothing while it is negative, and each
     * dialog's cancel button sets it back to -1.
     */
    private int mPosition = -1;//点击的item位置
    /**
     * order_id of the clicked item; removeItem drops the row with this id.
     */
    private String mOrderId;

    /**
     * Makes sure an arguments bundle always exists; newInstance replaces it with one that carries
     * the type.
     */
    public OrderAllFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    /**
     * The order type is stored in the arguments under the "type" key.
     */
    public static OrderAllFragment newInstance(String type) {
        OrderAllFragment fragment = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     *
     * set search view
     * initSearch
     *
     */

    protected View mLayout0;

    private RecyclerView searchRecyclerView;

    private SearchAdapter searchAdapter;

    @Override
    protected void initSearch() {
        //最外层布局，拦截触摸事件
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        // Returning true consumes every touch on the panel, so taps there never reach the views
        // laid out behind it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0,params);
        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //当前Item占用个数由header来决定返回值，决定是否占用3个
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter,manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);
        // The time and keyword fields found here are also written by the visibility callbacks, so
        // those callbacks rely on this method having run first.
        cetKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);
    }

    protected Button btnCancel;
    protected Button btnOk;

    protected TextView etStartTime;
    protected TextView etEndTime;

    protected ClearEditText cetKey;

    @Override
    protected void showSearch() {
    }

    @Override
    protected void onFirstUserVisible() {
        // The host activity is cached here, and it holds the shared search times; onUserVisible,
        // getData, resetSearch and searchGo all read this field.
        activity = (ProductOrderActivity) getActivity();
        if(activity != null){
            etStartTime.setText(activity.mStartTime);
            etEndTime.setText(activity.mEndTime);
        }
        super.onFirstUserVisible();
    }

    @Override
    protected void onUserVisible() {
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);
        super.onUserVisible();
    }

    @Override
    public void onClick(View v){
        // Cancel clears both the text fields and the checked state of the type grid; OK runs the
        // search; any other view id is passed on to the base class.
        switch (v.getId()){
            case R.id.search_start_time:
                TimeUtils.showTime(getContext(),etStartTime,"");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(),etEndTime,"");
                break;
            case R.id.search_btn_cancel:
                resetSearch();
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private String mKey;

    /**
     * Empties the panel, the keyword and the activity's stored times without reloading, so the
     * list keeps its rows until the next search or refresh.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
        cetKey.setText(mKey);
    }

    /**
     * At least one of keyword, start time or end time must be non-empty; for example, an empty
     * keyword with only an end time set still runs the search. Setting pullToRefresh makes the
     * next updateData clear the old rows.
     */
    private void searchGo() {
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();
        mKey = cetKey.getText().toString();
        if(TextUtils.isEmpty(mKey) && TextUtils.isEmpty(activity.mStartTime) &&
                TextUtils.isEmpty(activity.mEndTime)){
            Toast.makeText(getContext(), "请输入查询条件",Toast.LENGTH_SHORT).show();
        }else{
            pullToRefresh = true;
            LogUtils.d("search-searchGo");
            getData();
            clickSearch();
        }
    }

    /**
     * Sends the refresh flag, the type, the keyword and the number of rows already loaded (0 on an
     * empty list, 20 after one page of 20).
     */
    @Override
    public void getData(){
        //获取数据
        LogUtils.d("search-getData");
        if(activity != null){
            //商品订单
            activity.getData(pullToRefresh,mType,mKey,getDataSize());
        }
    }

    //处理数据
    @Override
    public void updateData(Object obj){
        // On a refresh the old rows are cleared and NullTime is reset, so an empty result starts
        // counting again from 0 and then reads 1.
        if(pullToRefresh){
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        // The cast is unchecked, so obj has to be a List of ProductOrder; a null or empty page
        // only increments NullTime and leaves the rows unchanged.
        List<ProductOrder> productOrders = (List<ProductOrder>)obj;
        if (productOrders != null && productOrders.size() > 0){
            data.addAll(productOrders);
            adapter.notifyDataSetChanged();
        }else{
            NullTime++;
        }
        refreshView();
    }

    /**
     * Needs the adapter to exist already, which is why initData calls this last.
     */
    private void initHeadFoot() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot,null);
        adapter.addFooterView(footView);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置滑动监听处理类
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new OrderAllAdapter(data,mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Position and order id are recorded before any branch runs, so a later removeItem
                // knows which order to drop whichever button was pressed.
                ProductOrder productOrder = (ProductOrder) data;
                mPosition = position;
                mOrderId = productOrder.order_id;
                switch (view.getId()){
                    case R.id.main:
                        if(activity != null){
                            activity.getOrderDetail(productOrder);
                        }
                        break;
                    case R.id.delete:
                        if(activity != null){
                            // Integer.valueOf throws NumberFormatException if order_id is not a
                            // whole number.
                            showConfirm(Integer.valueOf(productOrder.order_id));
                        }
                        break;
                    case R.id.send:
                        if(activity != null){
                            // Order state "30" is checked first and leads to the finish dialog;
                            // state "20" or shipping_method "1" leads to the send dialog; anything
                            // else does nothing. For example, state "30" with shipping_method "1"
                            // still leads to finish.
                            if(TextUtils.equals(productOrder.order_state,"30")){
                                showConfirmFinish(Integer.valueOf(productOrder.order_id));
                            }else if(TextUtils.equals(productOrder.order_state,"20") ||
                                    TextUtils.equals(productOrder.shipping_method,"1")){
                                showConfirmSend(Integer.valueOf(productOrder.order_id));
                            }
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        initHeadFoot();
    }

    /**
     * ---------------------- onItemChildClick --------------------------
     */

    private void showConfirm(int id){
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认删除该订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllFragment.this.activity.delOrder(id,mType);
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
     * Same pattern as showConfirm; confirm passes the id to the activity's sendOrder.
     */
    private void showConfirmSend(int id){
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认发货吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllFragment.this.activity.sendOrder(id);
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
     * Same pattern as showConfirm; confirm passes the id to the activity's finishedOrder.
     */
    private void showConfirmFinish(int id){
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(), "确认完成吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllFragment.this.activity.finishedOrder(id);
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
     *
     * 成功后本地移除某一条记录
     */
    public void removeItem(){
        // The row is matched by mOrderId rather than by mPosition, only the first match is
        // removed, and only that row is notified. If no row matches, nothing is removed, but
        // mPosition is still reset.
        if(mPosition >= 0){
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).order_id, mOrderId)) {
                    data.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
            mPosition = -1;
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }
}
