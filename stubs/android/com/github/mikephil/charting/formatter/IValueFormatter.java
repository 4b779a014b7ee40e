// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): turns an entry's value into the text shown with it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
