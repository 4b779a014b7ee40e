/*
 * Turns a chart axis position into a label by using the float's integer part as an index into the
 * name list given to setNameValue. Positions outside the list get an empty string.
 */
package com.zc.clb.mvp.ui;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zc.clb.mvp.model.entity.NameValue;

import java.util.ArrayList;

public class DayAxisValueFormatter implements IAxisValueFormatter
{
    private BarLineChartBase<?> chart;
    private ArrayList<NameValue> nameValue;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    public void setNameValue(ArrayList<NameValue> nameValue) {
        this.nameValue = nameValue;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String days = "";
        int i = Float.valueOf(value).intValue();
        // setNameValue must run before the chart asks for labels, because a null list throws here.
        // A value of 2.7 truncates to index 2.
        if (i >=0 && i<nameValue.size()) {
            days = nameValue.get(i).name;
        }
        return days;
    }
}
