// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a pie chart shown as one row per slice: the slice label
// (when entry labels or the legend are on), a bar sized by its share of the total, and the value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class PieChart extends PieRadarChartBase<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are then shown as percent of the data set's total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeSp) {
        entryLabelTextSize = sizeSp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected String entryLabel(Entry e) {
        boolean shown = drawEntryLabels || getLegend().isEnabled();
        return shown && e instanceof PieEntry && ((PieEntry) e).getLabel() != null ? ((PieEntry) e).getLabel() : "";
    }

    /** The labels stand where the legend would list them, so they take the legend's style. */
    @Override
    protected ComponentBase labelStyle() {
        return getLegend();
    }

    @Override
    protected float entryShare(Entry e, IDataSet<? extends Entry> set) {
        float total = total(set);
        return total > 0 ? e.getY() / total : 0f;
    }

    @Override
    protected float valueToShow(Entry e, IDataSet<? extends Entry> set) {
        return usePercentValues ? entryShare(e, set) * 100f : e.getY();
    }

    /** Every slice is already listed with its own label. */
    @Override
    protected boolean legendPerDataSet() {
        return false;
    }

    private static float total(IDataSet<? extends Entry> set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getY());
        }
        return total;
    }
}
