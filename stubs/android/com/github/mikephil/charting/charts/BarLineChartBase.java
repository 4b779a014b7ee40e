// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): base of charts with x/y axes: each entry's row is
// labelled through the x axis and its bar is sized against the largest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final DecimalFormat xFormat = new DecimalFormat("###,###,##0.##");
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * The pinch-zoom, scale and grid-background setters only keep a flag that this class never
     * reads; in MPAndroidChart they change touch zooming and whether the grid background is drawn.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected String entryLabel(Entry e) {
        if (!xAxis.isEnabled()) {
            return "";
        }
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(e.getX(), xAxis) : xFormat.format(e.getX());
    }

    @Override
    protected ComponentBase labelStyle() {
        return xAxis;
    }

    @Override
    protected float entryShare(Entry e, IDataSet<? extends Entry> set) {
        float max = 0f;
        T data = getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> s = data.getDataSetByIndex(i);
            for (int j = 0; j < s.getEntryCount(); j++) {
                max = Math.max(max, s.getEntryForIndex(j).getY());
            }
        }
        return max > 0 ? e.getY() / max : 0f;
    }
}
