// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): a bar chart with horizontal bars (the stand-in's rows already are).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
