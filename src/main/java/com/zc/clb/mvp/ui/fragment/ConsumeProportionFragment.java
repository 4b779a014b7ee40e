/*
 * Shows two pie charts of sales shares, one for "productratio" data and one for "serviceratio"
 * data, both styled the same way. On first visibility it takes the host SalesStatisticsActivity
 * and requests both data types. updateData takes a result, casts it to a NameValue list and lets
 * setData choose the chart by its type. getPieData turns each list into slices sized by each
 * item's share of the total. Each slice's label carries the item's name, amount and percentage,
 * and the legend shows it.
 */
package com.zc.clb.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity;
import com.zc.clb.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConsumeProportionFragment extends LazyFragment implements OnChartValueSelectedListener {
    /**
     * Set in onFirstUserVisible and cleared in onDestroy; getData sends nothing while it is null.
     */
    protected SalesStatisticsActivity activity;
    private PieChart mChart1;
    private PieChart mChart2;
    private boolean pullToRefresh = true; 
    /**
     * Sent unchanged as the third argument of both requests.
     */
    private String mKey;
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getActivity().getTitle() + "->消费比例");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getTitle() + "->消费比例");
    }

    public static ConsumeProportionFragment newInstance() {
        ConsumeProportionFragment fragment = new ConsumeProportionFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.consume_proportion_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mChart1 = view.findViewById(R.id.chart1);
        // Percent mode makes the chart rescale slice values against their sum; getPieData already
        // supplies shares that sum to 1, so slice sizes come out the same either way.
        mChart1.setUsePercentValues(true);
        mChart1.getDescription().setEnabled(false);
        mChart1.setExtraOffsets(10, 20, 10, 10);

        mChart1.setDragDecelerationFrictionCoef(0.95f);

        mChart1.setDrawHoleEnabled(true);
        mChart1.setHoleColor(Color.WHITE);

        mChart1.setTransparentCircleColor(Color.WHITE);
        mChart1.setTransparentCircleAlpha(110);

        // Hole radius 40 and translucent ring radius 61 are percentages of the pie radius, which
        // leaves a ring between them.
        mChart1.setHoleRadius(40f);
        mChart1.setTransparentCircleRadius(61f);

        mChart1.setDrawCenterText(false);

        mChart1.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart1.setRotationEnabled(true);
        mChart1.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart1.setOnChartValueSelectedListener(this);
        mChart1.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The vertical legend on the right is where item labels appear, since getPieData turns off
        // value text and setData turns off entry labels.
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

        mChart1.setEntryLabelColor(Color.WHITE);
        mChart1.setEntryLabelTextSize(12f);

        // The second chart repeats the first chart's settings line for line.
        mChart2 = view.findViewById(R.id.chart2);
        mChart2.setUsePercentValues(true);
        mChart2.getDescription().setEnabled(false);
        mChart2.setExtraOffsets(10, 20, 10, 10);

        mChart2.setDragDecelerationFrictionCoef(0.95f);

        mChart2.setDrawHoleEnabled(true);
        mChart2.setHoleColor(Color.WHITE);

        mChart2.setTransparentCircleColor(Color.WHITE);
        mChart2.setTransparentCircleAlpha(110);

        mChart2.setHoleRadius(40f);
        mChart2.setTransparentCircleRadius(61f);

        mChart2.setDrawCenterText(false);

        mChart2.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart2.setRotationEnabled(true);
        mChart2.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart2.setOnChartValueSelectedListener(this);
        mChart2.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l2 = mChart2.getLegend();
        l2.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l2.setOrientation(Legend.LegendOrientation.VERTICAL);
        l2.setDrawInside(false);
        l2.setXEntrySpace(12f);
        l2.setYEntrySpace(5f);
        l2.setYOffset(0f);
        l2.setXOffset(12f);
        l2.setTextSize(14f);
        l2.setTextColor(Color.parseColor("#666666"));

        mChart2.setEntryLabelColor(Color.WHITE);
        mChart2.setEntryLabelTextSize(12f);
    }

    /**
     * Sends "productratio" data to mChart1 and "serviceratio" data to mChart2; a null list or any
     * other type changes nothing. Entry labels are hidden so names show only in the legend.
     * highlightValues(null) drops any selection left over from the previous data before the
     * redraw.
     */
    private void setData(ArrayList<NameValue> nameValue, String type) {
        if (nameValue != null) {
            if (TextUtils.equals(type, "productratio")) {
                mChart1.setDrawEntryLabels(false);
                mChart1.setData(getPieData(nameValue));
                mChart1.highlightValues(null);
                mChart1.invalidate();
            } else if (TextUtils.equals(type, "serviceratio")) {
                mChart2.setDrawEntryLabels(false);
                mChart2.setData(getPieData(nameValue));
                mChart2.highlightValues(null);
                mChart2.invalidate();
            }
        }
    }

    /**
     * Totals all non-empty values, then gives each such item a slice equal to its share, or 0 when
     * the total is 0. For values "30" and "10" the total is 40, so the slices are 0.75 and 0.25,
     * and their labels end in "30.0  75.0%" and "10.0  25.0%". Items with empty values get no
     * slice, and a non-numeric value makes Float.valueOf throw.
     */
    private PieData getPieData(ArrayList<NameValue> parties) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        float total = 0.00f;
        for (int i = 0; i < parties.size(); i++) {
            if (!TextUtils.isEmpty(parties.get(i).value)) {
                total = total + Float.valueOf(parties.get(i).value);
            }
        }
        for (int i = 0; i < parties.size(); i++) {
            if (!TextUtils.isEmpty(parties.get(i).value)) {
                float proportion = total == 0 ? 0f : Float.valueOf(parties.get(i).value) / total;
                DecimalFormat df = new DecimalFormat("0.0%");
                // The label is the name with that word removed, the amount to one decimal and the
                // percentage, joined by two spaces.
                entries.add(new PieEntry(proportion, parties.get(i).name.replace("宠物","") + "  " + String.format("%.1f", Float.valueOf(parties.get(i).value)) + "  " + df.format(proportion)));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The two palettes are joined into one list; when there are more slices than colors, the
        // data set starts again from the first color.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The formatter and text settings have no visible effect, because setDrawValues(false)
        // below hides slice values.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        return data;
    }

    private void getData() {
        if (activity != null) {
            // Two separate requests, one per chart type, each with empty date arguments and page
            // 0; updateData tells the results apart by type.
            activity.getData(pullToRefresh, "productratio", mKey, "", "", "", 0);
            activity.getData(pullToRefresh, "serviceratio", mKey, "", "", "", 0);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("ConsumeProportionFragment-onDestroyView");
    }

    /**
     * obj must be null or an ArrayList of NameValue. Anything that is not an ArrayList fails at
     * this cast, while wrong element types fail only later, when getPieData reads them.
     */
    public void updateData(Object obj,String type) {
        ArrayList<NameValue> nameValue = (ArrayList<NameValue>) obj;
        setData(nameValue,type);
    }

    @Override
    protected void onFirstUserVisible() {
        // The cast assumes the host is SalesStatisticsActivity; loading starts only once the
        // fragment is first shown to the user.
        activity = (SalesStatisticsActivity) getActivity();
        getData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Tapping a slice only logs its value and indices.
        if (e != null)
            Log.i("VAL SELECTED",
                    "Value: " + e.getY() + ", index: " + h.getX()
                            + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
