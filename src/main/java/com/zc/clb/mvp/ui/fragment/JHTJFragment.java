/*
 * Shows purchase statistics rows (JHTJBean) under a header with the reported date range and two
 * totals, plus a search panel for product name, date range and supplier. The supplier options come
 * from the host PurchaseActivity, so they are filled in showSearch rather than in initSearch, and
 * only once. OK sends the filters through getData to activity.getData. The reply comes back to
 * updateData, which refreshes the rows and the header values. The header values live in fields and
 * are overwritten only by nonempty ones, so the header keeps the last known values.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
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
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.JHTJBean;
import com.zc.clb.mvp.model.entity.JHTJList;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;
import com.zc.clb.mvp.ui.adapter.JHTJAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.AppUtils;
import com.zc.clb.utils.MyDividerItemDecoration;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class JHTJFragment extends BaseFragment1 implements RunningWaterContract.BaseView, View.OnClickListener {

    private JHTJAdapter adapter;
    private List<JHTJBean> data = new ArrayList<>();
    /**
     * Assigned in onFirstUserVisible, not in initData; until then getData sends nothing.
     */
    protected PurchaseActivity activity;

    private View headView;
    private View footView;
    private TextView tvTitle1, tvTitle2, tvTitle3;
    protected View mLayout0;
    private TextView etStartTime, etEndTime;
    private ClearEditText etKey;
    private Button btnCancel;
    private Button btnOk;

    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;

    /**
     * Section id for the supplier filter group and its options; used both to build the group and
     * to find the checked supplier.
     */
    private String mTagsId1 = "Supplier";

    String proname;
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();
    /**
     * tagId of the checked supplier; null until the first OK or reset, and empty when no supplier
     * is checked.
     */
    private String supplierId;
    /**
     * HTML text for the first header line; while it is empty, setHeadValue leaves that line
     * untouched.
     */
    String time = "";
    String remaining = "";
    String income = "";

    public JHTJFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public static JHTJFragment newInstance(String type) {
        JHTJFragment fragment = new JHTJFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the adapter exists; the final setHeadValue shows any values already held.
     */
    private void initHeadFoot() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head2, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);

        tvTitle1 = (TextView) headView.findViewById(R.id.head_text1);
        tvTitle2 = (TextView) headView.findViewById(R.id.head_text2);
        tvTitle3 = (TextView) headView.findViewById(R.id.head_text3);

        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        setHeadValue();
    }

    @Override
    protected void initSearch() {
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);
        searchRecyclerView = (RecyclerView) mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(searchAdapter, manager);
        manager.setSpanSizeLookup(lookup);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setAdapter(searchAdapter);

        etKey = (ClearEditText) mLayout0.findViewById(R.id.search_et_input);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        etStartTime.setText(mStartTime);
        etEndTime.setText(mEndTime);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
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
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // Cleared first so that an unchecked supplier means no filter; if several checked
                // entries carry mTagsId1, the last one wins.
                supplierId = "";
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                for (int index = 0; index < list.size(); index++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(index);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId1)) {
                        supplierId = tagInfo.tagId;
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
     * 用宿主页面的供应商列表填充筛选项
     */
    public void getTypeList() {
        // Only the first successful call builds the group; later calls leave it as it is, even if
        // the activity's supplier list has changed.
        if (!searchAdapter.hasTagsId(mTagsId1)) {
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            ArrayList<Supplier> types = activity.getSupplier();
            // When the activity has no supplier list yet, nothing is added, and the next
            // showSearch tries again.
            if (types != null) {
                HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
                tagsEntity.tagsName = "供应商";
                tagsEntity.tagsId = mTagsId1;

                for (Supplier type : types) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                    tagInfo.tagsId = mTagsId1;
                    // The option id is the supplier id, which is sent as supplierId, and the label
                    // is the company name.
                    tagInfo.tagId = type.id;
                    tagInfo.tagName = type.companyname;
                    tagInfos.add(tagInfo);
                }
                tagsEntity.tagInfoList = tagInfos;
                ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
                allTagsList.add(tagsEntity);
                searchAdapter.update(allTagsList);
            }
        }
    }

    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        proname = "";
        mStartTime = "";
        mEndTime = "";
        supplierId = "";
    }

    protected void searchGo() {
        proname = etKey.getText().toString();
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        // If all four filters are empty, only a toast is shown. Otherwise NullTime is reset here,
        // since updateData never resets it, and pullToRefresh makes the reply replace the rows.
        if (TextUtils.isEmpty(proname) && TextUtils.isEmpty(mStartTime)
                && TextUtils.isEmpty(mEndTime) && TextUtils.isEmpty(supplierId)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            pullToRefresh = true;
            NullTime = 0;
            getData();
            clickSearch();
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Set before super.onFirstUserVisible, so that anything the base class runs there already
        // sees the host activity.
        activity = (PurchaseActivity) getActivity();
        super.onFirstUserVisible();
    }

    @Override
    protected void getData() {
        if (activity != null) {
            activity.getData(pullToRefresh, mType, supplierId, proname, mStartTime, mEndTime, getDataSize());
        }
    }

    @Override
    public void initData() {
        adapter = new JHTJAdapter(data);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        // Divider height is 10dp, converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayout.VERTICAL,
                AppUtils.dip2px(getContext(), 10), R.color.divide_gray_color));

        initHeadFoot();
    }

    public void updateData(Object obj) {
        // A null obj leaves rows, counts and header untouched, though refreshView still runs. The
        // rows are cleared on a refresh only when a non-null reply arrives.
        if (obj != null) {
            JHTJList jhtjList = (JHTJList) obj;
            if (pullToRefresh) {
                data.clear();
            }
            if (jhtjList != null && jhtjList.lists != null && jhtjList.lists.size() > 0) {
                data.addAll(jhtjList.lists);
                if (!TextUtils.isEmpty(jhtjList.time1) && !TextUtils.isEmpty(jhtjList.time2)) {
                    // With time1 A and time2 B this gives "<font color='#d0021b'>A</font> 至 <font
                    // color='#d0021b'>B</font>", so both dates show in that color. It is set only
                    // when both values are present.
                    time = "<font color='#d0021b'>" + jhtjList.time1 + "</font>" + " 至 " +
                            "<font color='#d0021b'>" + jhtjList.time2 + "</font>";
                }
                if (!TextUtils.isEmpty(jhtjList.remaining)) {
                    remaining = jhtjList.remaining;
                }
                if (!TextUtils.isEmpty(jhtjList.income)) {
                    income = jhtjList.income;
                }
                setHeadValue();
            } else {
                // A reply with no rows only bumps NullTime; the header keeps its earlier values.
                NullTime++;
            }
            adapter.notifyDataSetChanged();
        }
        refreshView();
    }

    private void setHeadValue() {
        // Each header line is set only when its value is nonempty; otherwise it keeps its text
        // from the layout or from an earlier call.
        if (!TextUtils.isEmpty(time)) {
            TextViewUtil.fromHtml(time, tvTitle1);
        }
        if (!TextUtils.isEmpty(income)) {
            tvTitle2.setText(TextViewUtil.CommonHeaderStyle(activity, income, "总进货费用（元）"));
        }
        if (!TextUtils.isEmpty(remaining)) {
            tvTitle3.setText(TextViewUtil.CommonHeaderStyle(activity, remaining, "剩余库存合计（元）"));
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }

    @Override
    public void showSearch() {
        getTypeList();
    }

}
