/*
 * Shows a revenue-flow order list that can be filtered by keyword, date range, cashier and payment
 * method, with a search panel added on top of the base fragment's layout. initSearch builds the
 * panel and has getPayList and getCashierList each hand the tag adapter a one-section tag list.
 * Confirming the panel turns the checked tags into cashierId and payId, and searchGo then asks the
 * host RunningWaterActivity to load through getData. Results come back in updateData, which fills
 * the data list the adapter is bound to and sets the total header. The date filters are stored on
 * the activity, not here, so they are copied back into the date fields each time the fragment
 * becomes visible.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.zc.clb.app.Constants;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.WaterProduct;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.adapter.RunningWaterOneAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/****
 * 营收流水
 * 按经办人
 */
public class WaterCashierFragment extends BaseFragment1 implements SwipeRefreshLayout.OnRefreshListener, RunningWaterContract.BaseView, View.OnClickListener{

    private View headView;
    private View footView;

    private RunningWaterOneAdapter adapter;
    private List<Order> data = new ArrayList<>();

    protected RunningWaterActivity activity;
    private TextView tvTotal;
    private  SearchAdapter searchAdapter;
    private RecyclerView searchRecyclerView;

    /**条件查询**/
    protected View mLayout0;

    protected TextView etStartTime;
    protected TextView etEndTime;
    protected ClearEditText etKey;

    protected Button btnCancel;
    protected Button btnOk;

    /**
     * Keyword taken from the input box at search time; it stays null until the first search or
     * reset.
     */
    String mKey;
    /**
     * Last total received, kept so that initHeadFoot can show it again when the header is rebuilt.
     */
    String total;

    /**按经办人查询条件id**/
    private String cashierId;
    private String payId;
    /**
     * Section ids stamped on every tag, so onClick can tell a checked cashier tag from a checked
     * payment tag.
     */
    private String mTagsId = "cashier";
    private String mTagsId1 = "pay";

    public WaterCashierFragment() {
        // Guarantees a non-null arguments bundle for a bare construction; newInstance then
        // replaces it with one holding the type.
        if(getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static WaterCashierFragment newInstance(String type) {
        WaterCashierFragment fragment = new WaterCashierFragment();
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
        // total is null until updateData first succeeds, so a freshly built header stays blank
        // until then.
        if(!TextUtils.isEmpty(total)){
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));
        }
    }

    @Override
    protected void initSearch(){
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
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

        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);//不更新footer
        //分类标题分三列显示
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        //要在recyclerview.setLayoutManager(manager);前设置
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        // Payment methods are handed to the adapter before cashiers; each call passes a list
        // holding one section.
        getPayList();
        getCashierList();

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


    /****
     * 获取收银员列表
     ****/
    public void getCashierList(){

        List<Cashier> cashiers = UserManage.getInstance().getCashierList();

        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "收银员";
        tagsEntity.tagsId = mTagsId;

        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();

        // Builds one tag per cashier from the user manager's list; an empty list gives a section
        // with no tags.
        for (int i=0 ; i<cashiers.size() ; i++){
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId;
            Cashier cashier = cashiers.get(i);
            tagInfo.tagId = cashier.id;
            // Names are cut to four characters to fit the three-column grid, e.g. a six-character
            // name keeps only its first four.
            if (cashier.truename.length() > 4){
                tagInfo.tagName = cashier.truename.substring(0 , 4);
            }else {
                tagInfo.tagName = cashier.truename;
            }

            tagInfos.add(tagInfo);
        }

        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);

        searchAdapter.update(allTagsList);

    }

    /****
     * 获取付款方式
     ****/
    public void getPayList(){

        ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
        HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
        tagsEntity.tagsName = "支付方式";
        tagsEntity.tagsId = mTagsId1;

        ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();

        // Reads payIdAll and payNameAll with the same index, so the two arrays must stay the same
        // length and in the same order.
        for (int i=0 ; i< Constants.payIdAll.length ; i++){
            HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
            tagInfo.tagsId = mTagsId1;
            tagInfo.tagId = Constants.payIdAll[i];
            // Any name containing 支付宝 collapses to just that word, and other names lose 支付, e.g.
            // 微信支付 becomes 微信.
            if (Constants.payNameAll[i].contains("支付宝")){
                tagInfo.tagName = "支付宝";
            }else {
                tagInfo.tagName = Constants.payNameAll[i].replace("支付", "");
            }

            // The four-character cap is applied after the rename, so it acts on the shortened
            // label.
            if (tagInfo.tagName.length() > 4){
                tagInfo.tagName = tagInfo.tagName.substring(0 , 4);
            }

            tagInfos.add(tagInfo);
        }

        tagsEntity.tagInfoList = tagInfos;
        allTagsList.add(tagsEntity);

        searchAdapter.update(allTagsList);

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
                // Clears the form and the checked tags but does not reload; the list keeps its
                // current rows until the next search.
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                //查询
                cashierId = "";
                payId = "";

                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();

                for (int j = 0; j < list.size(); j++) {

                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(j);

                    // If several tags in one section are checked, the last one in the list wins.
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId)){
                        cashierId = tagInfo.tagId;
                    }else if (TextUtils.equals(tagInfo.tagsId, mTagsId1)){
                        payId = tagInfo.tagId;
                    }
                }
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onFirstUserVisible() {

        // activity is only set here, so getData and updateData do nothing before the fragment is
        // first shown.
        activity = (RunningWaterActivity)getActivity();

        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);

        super.onFirstUserVisible();

    }

    @Override
    protected void getData() {
        if(activity != null) {

            LogUtils.d("payId=" + payId);
            // The current row count is passed along with the filters, so a non-refresh load
            // continues after the rows already shown.
            activity.getData(pullToRefresh, mType, mKey, cashierId, payId, mType, getDataSize());
        }
    }

    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");

        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";

        cashierId = "";
        payId = "";
    }

    /****
     * 查询结果（重新加载数据）
     ****/
    protected void searchGo() {

        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();

        // With all five filters empty no request is made and only a prompt is shown.
        if(TextUtils.isEmpty(mKey)
                && TextUtils.isEmpty(activity.mStartTime)
                && TextUtils.isEmpty(activity.mEndTime)
                && TextUtils.isEmpty(cashierId)
                && TextUtils.isEmpty(payId)){

            Toast.makeText(getContext(),"请输入查询条件",Toast.LENGTH_SHORT).show();

        } else {
            // pullToRefresh makes updateData replace the list instead of appending, and NullTime
            // restarts the count of empty responses for the new query.
            pullToRefresh = true;
            NullTime = 0;
            getData();
            clickSearch();
        }

    }

    @Override
    protected void onUserVisible() {

        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);

        super.onUserVisible();
    }

    @Override
    public void initData(){
        // The adapter wraps the same data list that updateData changes, so notifyDataSetChanged is
        // enough to show new rows; initHeadFoot must run after this because it adds to the
        // adapter.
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
            WaterProduct productRW = (WaterProduct) obj;

            // On a refresh the old rows are dropped first; otherwise, e.g., 20 shown rows plus 20
            // received gives 40.
            if(pullToRefresh) data.clear();

            if(productRW != null && productRW.lists != null){

                data.addAll(productRW.lists);
                total = productRW.total;
                tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));

            } else {
                // A response without a list adds nothing and only bumps NullTime.
                NullTime++;
            }
            adapter.notifyDataSetChanged();
        }
        // Called even when obj or activity is null, so the refresh state is updated on every
        // response.
        refreshView();

    }

    @Override
    public int getDataSize() {
        // Counts only loaded orders, not the header or footer views.
        return data.size();
    }

    @Override
    public void showSearch() {

    }

}
