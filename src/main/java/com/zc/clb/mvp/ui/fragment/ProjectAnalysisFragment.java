/*
 * Shows per-project amounts as a bar chart inside a ChargeAccountActivity, with a date-range panel
 * for filtering. On first visibility the fragment takes the host activity and asks it for the
 * analysis list using the current start and end dates. The results come back through updateData,
 * which turns each Project into a NameValue and passes the list to setData, which feeds the chart,
 * the marker and the x-axis formatter. The search panel is shown and hidden by clickSearch through
 * the shared isShow flag. Confirming the panel rereads both date fields, requests data again and
 * closes it. The activity reference is cleared in onDestroy, after which getData does nothing.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.ui.DayAxisValueFormatter;
import com.zc.clb.mvp.ui.MyAxisValueFormatter;
import com.zc.clb.mvp.ui.XYMarkerView;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 项目分析Fragment
 */
public class ProjectAnalysisFragment extends LazyFragment implements
        OnChartValueSelectedListener, View.OnClickListener {
    protected BarChart mChart;
    protected ChargeAccountActivity activity;
    private XYMarkerView markerView;
    private DayAxisValueFormatter xAxisFormatter;
    protected RelativeLayout mLayout;
    protected View mLayout0;
    private Button btnCancel;
    private Button btnOk;
    private TextView etStartTime;
    private TextView etEndTime;
    /**
     * The default range is shown in both date fields by initSearch and is sent on the first
     * request, before the user edits anything.
     */
    String mStartTime = TimeUtils.getFirstDate();
    String mEndTime = TimeUtils.getCurrentDate();
    /**
     * Mirrors whether search_layout is visible. clickSearch flips it, so it must stay in step with
     * the layout's real visibility.
     */
    boolean isShow = false;
    /**
     * Passed to the activity with every request. This class only ever sets it to true.
     */
    private boolean pullToRefresh = true;

    /**
     * Stores the type under the "type" key. Nothing in this class reads it back.
     */
    public static ProjectAnalysisFragment newInstance(String type) {
        ProjectAnalysisFragment contentFragment = new ProjectAnalysisFragment();

        Bundle args = new Bundle();
        args.putString("type", type);

        contentFragment.setArguments(args);
        return contentFragment;
    }

    /**
     * Guarantees a non-null arguments Bundle even when the fragment is created without
     * newInstance.
     */
    public ProjectAnalysisFragment() {
        if (this.getArguments() == null) {
            this.setArguments(new Bundle());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the activity turns any later getData call into a no-op instead of a call on a
        // dead activity.
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the activity title plus a fixed suffix. onPause ends the same name, so
        // the two analytics calls pair up.
        MobclickAgent.onPageStart(getActivity().getTitle() + "项目管理");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getTitle() + "项目管理");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_analysis_fragment, null);
        // initView must run before any updateData, because setData uses mChart, markerView and
        // xAxisFormatter created there.
        initView(view);
        initSearch(view);
        return view;
    }

    protected void initSearch(View view) {
        mLayout = (RelativeLayout) view.findViewById(R.id.search_layout);
        mLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clickSearch();
                return false;
            }
        });
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.search_layout5, null, false);
        // Returning true consumes touches inside the inflated panel, so they never reach the
        // toggle listener of the enclosing search_layout.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Adds the inflated panel as a child of search_layout, at full width and wrapping its
        // content's height.
        mLayout.addView(mLayout0, params);
        etStartTime = (TextView) mLayout0.findViewById(R.id.search_start_time);
        etStartTime.setOnClickListener(this);
        etEndTime = (TextView) mLayout0.findViewById(R.id.search_end_time);
        etEndTime.setOnClickListener(this);
        // Prefills the fields with the stored range, so an untouched panel resubmits the same
        // dates.
        etStartTime.setText(mStartTime);
        etEndTime.setText(mEndTime);
        btnCancel = (Button) mLayout0.findViewById(R.id.search_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (Button) mLayout0.findViewById(R.id.search_btn_ok);
        btnOk.setOnClickListener(this);

        // From here mLayout0 refers to search_layout itself rather than the inflated panel.
        // Returning true consumes every touch that lands on the overlay outside the panel.
        mLayout0 = (RelativeLayout) view.findViewById(R.id.search_layout);
        mLayout0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the release toggles, so one tap opens or closes the panel once.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickSearch();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_start_time:
                // Lets TimeUtils pick a date and write it straight into the field. searchGo later
                // reads the value back from the field's text.
                TimeUtils.showTime(getContext(), etStartTime, "");
                break;
            case R.id.search_end_time:
                TimeUtils.showTime(getContext(), etEndTime, "");
                break;
            case R.id.search_btn_cancel:
                // Clears both fields and the stored range. It does not close the panel or send a
                // request.
                resetSearch();
                break;
            case R.id.search_btn_ok:
                searchGo();
                break;
        }
    }

    private void resetSearch() {
        etStartTime.setText("");
        etEndTime.setText("");
        mStartTime = "";
        mEndTime = "";
    }

    protected void searchGo() {
        mStartTime = etStartTime.getText().toString();
        mEndTime = etEndTime.getText().toString();
        // A request is rejected only when both dates are blank. With one blank date, the request
        // is sent with an empty string for that bound.
        if (TextUtils.isEmpty(mStartTime) && TextUtils.isEmpty(mEndTime)) {
            Toast.makeText(getContext(), "请输入查询条件", Toast.LENGTH_SHORT).show();
        } else {
            pullToRefresh = true;
            getData();
            // Toggles the panel shut, since the OK button can only be reached while the panel is
            // showing.
            clickSearch();
        }
    }

    /**
     * Assumes search_layout starts hidden, matching the initial isShow of false.
     */
    public void clickSearch() {
        if (!isShow) {
            mLayout.setVisibility(View.VISIBLE);
            isShow = true;
        } else {
            mLayout.setVisibility(View.GONE);
            isShow = false;
        }
    }

    private void initView(View view) {
        mChart = (BarChart) view.findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        // With scaling also off, the chart cannot be zoomed at all.
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        // A single formatter instance is shared by the x-axis and the marker view, so each
        // setNameValue call in setData relabels both.
        xAxisFormatter = new DayAxisValueFormatter(mChart);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels at whole-number x positions, which are the bar indices
        // set in setData.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        IAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both axes start at zero, so bars are measured from the baseline rather than from the
        // smallest value.
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        markerView = new XYMarkerView(getContext(), xAxisFormatter);
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);
    }

    /**
     * Each bar's x is the item's index in the list. An empty value is skipped but keeps its index,
     * so the bars stay aligned with the names: values "5", "", "3" give entries (0,5) and (2,3). A
     * non-numeric value makes Float.valueOf throw NumberFormatException.
     */
    private void setData(ArrayList<NameValue> nameValue) {
        markerView.setNameValue(nameValue);
        xAxisFormatter.setNameValue(nameValue);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < nameValue.size(); i++) {
            String value = nameValue.get(i).value;
            String name = nameValue.get(i).name;
            if (TextUtils.isEmpty(value)) {
            } else {
                yVals1.add(new BarEntry(i, Float.valueOf(value)));
            }
        }
        // When a data set already exists, its values are replaced in place. Both notify calls are
        // needed so the data and the chart recompute their ranges before the redraw.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            // The first load builds the single data set that every later call reuses, so its label
            // and colors are fixed here.
            set1 = new BarDataSet(yVals1, "The year 2018");
            set1.setDrawIcons(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 on the 1-unit x spacing leaves a small gap between neighbouring
            // bars.
            data.setBarWidth(0.9f);
            mChart.setData(data);
        }
        mChart.invalidate();
    }

    private void getData() {
        if (activity != null) {
            // Sends the stored range rather than the field text. searchGo copies the fields into
            // the stored range first.
            activity.getProjectAnalyseList(pullToRefresh, "cwfx", mStartTime, mEndTime, 0);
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

    /**
     * A null result leaves the previous chart unchanged, and an empty one clears it. Anything other
     * than an ArrayList of Project fails the cast.
     */
    public void updateData(Object obj) {
        if (null != obj) {
            // This cast is unchecked, so a wrong element type only fails later, when an element is
            // read as a Project.
            ArrayList<Project> obj1 = (ArrayList<Project>) obj;
            if (obj1.size() > 0) {
                ArrayList<NameValue> list = new ArrayList<>(obj1.size());
                for (int i = 0; i < obj1.size(); i++) {
                    list.add(new NameValue(obj1.get(i).projectname, obj1.get(i).amount));
                }
                setData(list);
            } else {
                mChart.clear();
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // The activity is only taken here, so no request can be made before the fragment first
        // becomes visible.
        activity = (ChargeAccountActivity) getActivity();
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
