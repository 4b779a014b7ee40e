/*
 * Shows a pull-to-refresh list of WaterCard records under a header holding the total amount and
 * the remaining member prepaid balance. Its search panel has a keyword field, a date range, and a
 * three-column grid of selectable tags for cashier, payment method and type. The tag groups are
 * built locally from the cashier list in UserManage, the payment constants and two fixed options.
 * On confirm, the checked tags become cashierId, payId and mWay, which getData sends to the
 * hosting RunningWaterActivity together with the keyword and the current row count. The response
 * comes back through updateData, and the date range lives in the activity's mStartTime and
 * mEndTime, so it is copied into the fields each time the page becomes visible.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zc.clb.mvp.model.entity.CardRW;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.WaterCard;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.adapter.RunningWaterCardAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterCardFragment extends BaseFragment1 implements SwipeRefreshLayout.OnRefreshListener, RunningWaterContract.BaseView, View.OnClickListener {
    private RunningWaterCardAdapter adapter;
    private List<WaterCard> data = new ArrayList<>();
    private View headView;
    private View footView;
    private TextView tvTotal;
    private TextView tvBalance;
    private RecyclerView searchRecyclerView;

    private SearchAdapter searchAdapter;

    /**
     * Last values from a response; setHeadValue shows each one only when it is non-empty.
     */
    String total;
    String balance;
    protected RunningWaterActivity activity;

    public WaterCardFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static WaterCardFragment newInstance(String type) {
        WaterCardFragment fragment = new WaterCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initHeadFoot() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head2, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        // The first header line is hidden; only the total and balance lines are used here.
        headView.findViewById(R.id.head_text1).setVisibility(View.GONE);
        tvTotal = headView.findViewById(R.id.head_text2);
        tvBalance = headView.findViewById(R.id.head_text3);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        setHeadValue();
    }

    /**
     * Each value is written only when non-empty, so a response with a blank total or balance keeps
     * the text already shown.
     */
    private void setHeadValue() {
        if (!TextUtils.isEmpty(total)) {
            tvTotal.setText(TextViewUtil.CommonHeaderStyle(activity, total, "总金额（元）"));
        }
        if (!TextUtils.isEmpty(balance)) {
            tvBalance.setText(TextViewUtil.CommonHeaderStyle(activity, balance, "会员预存费用余额（元）"));
        }
    }

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);
        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        // Three columns per row; the span lookup built from the search adapter decides how many of
        // those columns each item takes.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(searchAdapter, manager));
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        // The groups are handed to the adapter in the order payment, cashier, type, and each
        // builder calls update with a one-group list.
        getPayList();
        getCashierList();
        getTypeList();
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

    protected View mLayout0;
    protected Button btnCancel;
    protected Button btnOk;
    protected ClearEditText etKey;
    protected TextView etStartTime;
    protected TextView etEndTime;

    @Override
    public void onClick(View v) {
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
                // resetSearch clears the stored ids, while this call clears the checked state in
                // the tag grid.
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // The filters are cleared first, so a group with nothing checked sends an empty
                // string. If two tags in one group are checked, the later one in the list wins,
                // because each match overwrites the previous value.
                cashierId = "";
                payId = "";
                mWay = "";
                ArrayList<HotelEntity.TagsEntity.TagInfo> checks = searchAdapter.getChecked();
                for (int i = 0; i < checks.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tag = checks.get(i);
                    if (TextUtils.equals(tag.tagsId, mTagsId1)) {
                        cashierId = tag.tagId;
                    } else if (TextUtils.equals(tag.tagsId, mTagsId2)) {
                        payId = tag.tagId;
                    } else if (TextUtils.equals(tag.tagsId, mTagsId3)) {
                        mWay = tag.tagId;
                    }
                }
                searchGo();
                break;
            default:
                super.onClick(v);
                break;
        }

    }

    /**
     * Group ids; the confirm handler compares each checked tag's tagsId with these to decide which
     * filter it sets.
     */
    private String mTagsId1 = "cashier";
    private String mTagsId2 = "pay";
    private String mTagsId3 = "type";
    /**
     * Each cashier becomes a tag whose id is the cashier id and whose label is at most four
     * characters; for example, a six-character name shows only its first four.
     */
    public void getCashierList() {
        ArrayList<HotelEntity.TagsEntity> data = new ArrayList<>();

        HotelEntity.TagsEntity tag = new HotelEntity.TagsEntity();
        tag.tagsName = "收银员";
        tag.tagsId = mTagsId1;

        ArrayList<HotelEntity.TagsEntity.TagInfo> infos = new ArrayList<>();
        for (Cashier cashier : UserManage.getInstance().getCashierList()) {
            HotelEntity.TagsEntity.TagInfo info = new HotelEntity.TagsEntity.TagInfo();
            info.tagsId = mTagsId1;
            info.tagId = cashier.id;
            if (cashier.truename.length() > 4) {
                info.tagName = cashier.truename.substring(0, 4);
            } else {
                info.tagName = cashier.truename;
            }
            infos.add(info);
        }
        tag.tagInfoList = infos;
        data.add(tag);
        searchAdapter.update(data);
    }

    /**
     * payIdAll and payNameAll are read at the same index, so payNameAll must be at least as long
     * as payIdAll. A name containing 支付宝 becomes exactly 支付宝; otherwise 支付 is removed, so 微信支付
     * shows as 微信. The label is then cut to four characters.
     */
    public void getPayList() {
        ArrayList<HotelEntity.TagsEntity> data = new ArrayList<>();

        HotelEntity.TagsEntity tag = new HotelEntity.TagsEntity();
        tag.tagsName = "支付方式";
        tag.tagsId = mTagsId2;


        ArrayList<HotelEntity.TagsEntity.TagInfo> infos = new ArrayList<>();
        for (int i = 0; i < Constants.payIdAll.length; i++) {
            HotelEntity.TagsEntity.TagInfo info = new HotelEntity.TagsEntity.TagInfo();
            info.tagsId = mTagsId2;
            info.tagId = Constants.payIdAll[i];

            if (Constants.payNameAll[i].contains("支付宝")) {
                info.tagName = "支付宝";
            } else {
                info.tagName = Constants.payNameAll[i].replace("支付","");
            }
            if (info.tagName.length() > 4) {
                info.tagName = info.tagName.substring(0, 4);
            }
            infos.add(info);
        }
        tag.tagInfoList = infos;
        data.add(tag);

        searchAdapter.update(data);
    }

    /**
     * Two fixed options: id "0" labelled 充值 and id "1" labelled 开卡. The id is what getData sends
     * as the way filter.
     */
    public void getTypeList() {
        ArrayList<HotelEntity.TagsEntity> data = new ArrayList<>();

        HotelEntity.TagsEntity tag = new HotelEntity.TagsEntity();
        tag.tagsName = "方式";
        tag.tagsId = mTagsId3;


        ArrayList<HotelEntity.TagsEntity.TagInfo> infos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            HotelEntity.TagsEntity.TagInfo info = new HotelEntity.TagsEntity.TagInfo();
            info.tagsId = mTagsId3;
            info.tagId = i + "";

            if (i == 0) {
                info.tagName = "充值";
            } else {
                info.tagName = "开卡";
            }
            infos.add(info);
        }
        tag.tagInfoList = infos;
        data.add(tag);

        searchAdapter.update(data);
    }


    @Override
    protected void onFirstUserVisible() {
        activity = (RunningWaterActivity) getActivity();
        // The fields are filled only when a host activity exists; otherwise activity stays null
        // and getData sends nothing.
        if (activity != null) {
            etStartTime.setText(activity.mStartTime);
            etEndTime.setText(activity.mEndTime);
        }
        super.onFirstUserVisible();
    }

    String mKey;
    /**
     * These stay null until the confirm or cancel button sets them, so a refresh before any search
     * passes null rather than empty strings.
     */
    private String cashierId;
    private String payId;
    private String mWay;

    @Override
    protected void getData() {
        LogUtils.d("search-getData");
        if (activity != null)
            activity.getData(pullToRefresh, mType, mKey, cashierId,
                    payId, mWay, getDataSize());
    }

    /**
     * Clears the inputs, the activity's shared dates and the three tag filters without reloading.
     */
    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        mKey = "";
        activity.mStartTime = "";
        activity.mEndTime = "";
        cashierId = "";
        payId = "";
        mWay = "";
    }

    /**
     * Any one of the six criteria (keyword, start date, end date, cashier, payment, type) is
     * enough; if all are empty, a toast asks for criteria and nothing is requested. A valid search
     * sets pullToRefresh so the response replaces the list, and resets NullTime before requesting.
     */
    protected void searchGo() {
        mKey = etKey.getText().toString();
        activity.mStartTime = etStartTime.getText().toString();
        activity.mEndTime = etEndTime.getText().toString();

        if (TextUtils.isEmpty(mKey)
                && TextUtils.isEmpty(activity.mStartTime)
                && TextUtils.isEmpty(activity.mEndTime)
                && TextUtils.isEmpty(cashierId) && TextUtils.isEmpty(payId) && TextUtils.isEmpty(mWay)) {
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
        // Dates are reread from the activity because they may have changed while this page was
        // hidden. There is no null check here, so onFirstUserVisible must have run with a host
        // first.
        etStartTime.setText(activity.mStartTime);
        etEndTime.setText(activity.mEndTime);
        super.onUserVisible();
    }

    @Override
    public void initData() {

        // The adapter wraps the same data list that updateData fills, and initHeadFoot needs it to
        // exist.
        adapter = new RunningWaterCardAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
            }
        });
        mRecyclerView.setAdapter(adapter);
        initHeadFoot();
    }

    /**
     * obj must be a CardRW. On pull-to-refresh the rows are cleared first; otherwise new rows are
     * appended. total and the balance (taken from sumbalance) update the header only when lists is
     * present; otherwise NullTime is incremented. refreshView runs even when obj or activity is
     * null.
     */
    public void updateData(Object obj) {
        if (obj != null && activity != null) {
            CardRW crw = (CardRW) obj;
            if (pullToRefresh) {
                data.clear();
            }
            if (crw != null && crw.lists != null) {
                data.addAll(crw.lists);
                total = crw.total;
                balance = crw.sumbalance;
                setHeadValue();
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
