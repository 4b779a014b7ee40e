package com.zc.clb.mvp.ui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.NameValue;

import java.util.ArrayList;

/**
 * The marker of the selected bar: its x-axis name and its value as the NameValue list gives it.
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final DayAxisValueFormatter xAxisValueFormatter;
    private ArrayList<NameValue> nameValue;

    public XYMarkerView(Context context, DayAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.xy_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = (TextView) findViewById(R.id.marker_content);
    }

    public void setNameValue(ArrayList<NameValue> nameValue) {
        this.nameValue = nameValue;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A bar's x is its index in the list given to setNameValue.
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + "：" + nameValue.get((int) e.getX()).value);
        super.refreshContent(e, highlight);
    }
}
