/*
 * Shows supplier purchase totals as a pie chart inside PurchaseActivity, with a slide-in search
 * panel to filter by product name, date range and one supplier. The first request goes out when
 * the fragment first becomes visible: onFirstUserVisible binds the activity and calls getData. The
 * activity later passes results back through updateData, which draws the chart only for the
 * "supplier" tag. The panel's supplier choices are built from the activity's supplier list when
 * the panel opens and that list is available. The search fields are shared state between the
 * panel, getData and resetSearch.
 */
package com.zc.clb.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GYSJHFragment extends LazyFragment implements OnChartValueSelectedListener, View.OnClickListener {
    /**
     * Set only in onFirstUserVisible and cleared in onDestroy; getData skips the request while it
     * is null.
     */
    protected PurchaseActivity activity;
    private PieChart mChart1;
    protected RelativeLayout mLayout;
    protected View mLayout0;
    private ClearEditText etKey;
    private TextView etStartTime;
    private TextView etEndTime;
    private Button btnCancel;
    private Button btnOk;
    private RecyclerView searchRecyclerView;
    private SearchAdapter searchAdapter;

    /**
     * Tag-group id that marks supplier entries in the search adapter, used both to build the group
     * and to pick out the checked supplier.
     */
    private String mTagsId1 = "Supplier";
    String proname;
    /**
     * The initial range comes from TimeUtils.getFirstDate and getCurrentDate and is written into
     * the date fields when the panel is built; resetSearch empties it.
     */
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();

    /**
     * Tracks whether the search overlay is visible; clickSearch flips it.
     */
    boolean isShow = false;
    private boolean pullToRefresh = true;
    private String supplierId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the activity title plus a fixed suffix; onPause ends the page under the
        // same composed name.
        MobclickAgent.onPageStart( getActivity().getTitle() + "->供应商进货" );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( getActivity().getTitle() + "->供应商进货");
    }

    public static GYSJHFragment newInstance() {
        GYSJHFragment fragment = new GYSJHFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gysjh_fragment,null);
        initView(view);
        //此处相当于Activity的onCreate
        return view;
    }

    protected void initSearch(View view) {
        mLayout =(RelativeLayout) view.findViewById(R.id.search_layout);
        // This listener toggles on any touch event and lets the touch pass on, but it is replaced
        // below, because mLayout0 is pointed at this same search_layout view and a second listener
        // is set on it.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                return false;
            }
        });

        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout3, null, false);
        // The inflated panel consumes its own touches so they do not reach search_layout and close
        // the overlay.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);

        //分类
        searchRecyclerView = (RecyclerView)mLayout0.findViewById(R.id.search_layout_type);
        searchRecyclerView.setVisibility(View.VISIBLE);//显示
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setHasFoot(false);
        // Three columns; SectionedSpanSizeLookup decides each position's span from the adapter's
        // contents.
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

        //点击搜索框外的区域时切换搜索框
        mLayout0 =(RelativeLayout) view.findViewById(R.id.search_layout);
        // From here mLayout0 refers to the outer search_layout, not the inflated panel. Only
        // ACTION_UP toggles, so one tap opens or closes the overlay once rather than once per
        // touch event, and the touch is consumed.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickSearch();
                }
                return true;
            }
        });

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
                searchAdapter.clearChecked();
                break;
            case R.id.search_btn_ok:
                // Only tags in the supplier group count. If several are checked, the last one in
                // the list wins; if none is checked, supplierId stays empty.
                supplierId = "";
                ArrayList<HotelEntity.TagsEntity.TagInfo> list = searchAdapter.getChecked();
                for (int i = 0; i<list.size(); i++) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = list.get(i);
                    if (TextUtils.equals(tagInfo.tagsId, mTagsId1)) {
                        supplierId = tagInfo.tagId;
                    }
                }

                searchGo();

                break;
        }

    }

    //获取分类列表
    public void getTypeList() {
        // Builds the supplier group only while the adapter lacks it. If the activity has no
        // supplier list yet, nothing is added and the next opening of the panel tries again.
        if (!searchAdapter.hasTagsId(mTagsId1)) {
            ArrayList<HotelEntity.TagsEntity.TagInfo> tagInfos = new ArrayList<>();
            ArrayList<Supplier>  supplier = activity.getSupplier();
            if (supplier!= null){
                HotelEntity.TagsEntity tagsEntity = new HotelEntity.TagsEntity();
                tagsEntity.tagsName = "供应商";
                tagsEntity.tagsId = mTagsId1;
                // Each supplier becomes one selectable tag: its id is what getData sends, and its
                // company name is what the user sees.
                for (Supplier item:supplier) {
                    HotelEntity.TagsEntity.TagInfo tagInfo = new HotelEntity.TagsEntity.TagInfo();
                    tagInfo.tagsId = mTagsId1;
                    tagInfo.tagId = item.id;
                    tagInfo.tagName = item.companyname;
                    tagInfos.add(tagInfo);

                }

                tagsEntity.tagInfoList = tagInfos;
                ArrayList<HotelEntity.TagsEntity> allTagsList = new ArrayList<>();
                allTagsList.add(tagsEntity);
                searchAdapter.update(allTagsList);
            }
        }
    }

    /**
     * Unlike the initial state, the dates are cleared rather than reset to the default range; the
     * adapter's checked tags are cleared separately by the caller.
     */
    private void resetSearch(){
        etStartTime.setText("");
        etEndTime.setText("");
        etKey.setText("");
        proname = "";
        mStartTime = "";
        mEndTime = "";
        supplierId = "";
    }

    /**
     * A search needs at least one of product name, start date, end date or supplier; otherwise
     * only a toast is shown. A valid search reloads the data and closes the panel through
     * clickSearch.
     */
    protected void searchGo(){
        proname = etKey.getText().toString();
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        if (TextUtils.isEmpty(proname) &&
                TextUtils.isEmpty(mStartTime) &&
                TextUtils.isEmpty(mEndTime) &&
                TextUtils.isEmpty(supplierId)){
            Toast.makeText(getContext(),"请输入查询条件", Toast.LENGTH_SHORT).show();
        }else {
            pullToRefresh = true;
            getData();
            clickSearch();
        }
    }

    public void clickSearch(){

        // Opening the panel also fills the supplier choices through getTypeList, which reads from
        // activity.
        if (!isShow){
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
            getTypeList();
        }else {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    private void initView(View view) {
        mChart1 = (PieChart) view.findViewById(R.id.chart1);
        // With percent values on, each slice is drawn as its share of the total. Hole radius 40
        // and transparent circle 61 are percentages of the chart radius.
        mChart1.setUsePercentValues(true);
        mChart1.getDescription().setEnabled(false);
        mChart1.setExtraOffsets(10, 20, 10, 10);
        mChart1.setDragDecelerationFrictionCoef(0.95f);
        mChart1.setDrawHoleEnabled(true);
        mChart1.setHoleColor(Color.WHITE);
        mChart1.setTransparentCircleColor(Color.WHITE);
        mChart1.setTransparentCircleAlpha(110);

        mChart1.setHoleRadius(40f);
        mChart1.setTransparentCircleRadius(61f);

        mChart1.setDrawCenterText(false);

        mChart1.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart1.setRotationEnabled(true);
        mChart1.setHighlightPerTapEnabled(true);
        mChart1.setOnChartValueSelectedListener(this);

        // Slices animate in over 1400 ms with ease-in-out easing.
        mChart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits to the right in a vertical column and carries each slice's label text,
        // since slice labels and values are both turned off.
        Legend l = mChart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(12f);
        l.setYEntrySpace(5f);
        l.setYOffset(0f);
        l.setXOffset(12f);
        l.setTextSize(14f);
        l.setTextColor(Color.parseColor("#666666"));

        // entry label styling
        mChart1.setEntryLabelColor(Color.WHITE);
        mChart1.setEntryLabelTextSize(12f);
        initSearch(view);
    }

    private void setData(ArrayList<NameValue> values, String lists) {

        // Null lists and results for any tag other than "supplier" are ignored, so the chart keeps
        // its previous data.
        if (values != null && TextUtils.equals(lists, "supplier")) {
            mChart1.setDrawEntryLabels(false);
            mChart1.setData(getPieData(values));

            // undo all highlights
            mChart1.highlightValues(null);

            // Redraws the chart with the new data.
            mChart1.invalidate();
        }
    }

    private PieData getPieData(ArrayList<NameValue> values) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // m is the sum of all non-empty values. For example, values 30 and 10 give m = 40 and
        // fractions 0.75 and 0.25. If every value is zero, m is 0 and each fraction is 0.
        float m = 0;
        for (int i = 0; i < values.size(); i++) {
            // Rows with an empty value are left out of both the total and the slices; a
            // non-numeric value makes Float.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(values.get(i).value)) {
                m+=Float.valueOf(values.get(i).value);
            }
        }
        for (int i = 0; i < values.size(); i++) {
            if (!TextUtils.isEmpty(values.get(i).value)) {
                float v = m == 0 ? 0f : Float.valueOf(values.get(i).value)/m;
                DecimalFormat df= new DecimalFormat("0.0%");
                // Label example: a row named A with value "30", out of a total of 40, gives v =
                // 0.75 and the label "A  30.0  75.0%".
                entries.add(new PieEntry(v, values.get(i).name + "  " + String.format("%.1f",Float.valueOf(values.get(i).value)) + "  " + df.format(v)));
            }

        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Material colors come first, then Liberty colors; when there are more slices than colors,
        // the data set reuses them in order.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Slice values are hidden, so the PercentFormatter's text does not appear on the slices.
        data.setDrawValues(false);
        return data;
    }

    private void getData(){
        if (activity != null){
            // Sends type "supplier", the supplier id, the date range, 0, and the current name
            // text, which is read straight from the input box rather than from proname.
            activity.getData(pullToRefresh, "supplier", supplierId, etKey.getText().toString(),mStartTime,mEndTime,0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void updateData(ArrayList<NameValue> lists, String s){
        // Called by the activity with the result list and its tag; setData decides whether the
        // chart is redrawn.
        setData(lists,s);
    }

    @Override
    protected void onFirstUserVisible() {
        // The activity is bound only here, so the first request and getTypeList depend on this
        // having run.
        activity = (PurchaseActivity) getActivity();
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A selected slice only logs its value and indexes; nothing else reacts to it.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
