// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    /** The colour of the entry at this index; colours repeat when there are fewer colours than entries. */
    int getColor(int index);
}
