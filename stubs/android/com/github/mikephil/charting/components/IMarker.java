// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): what a chart shows for the selected entry.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    MPPointF getOffset();

    /** Called with the selected entry before the marker is shown. */
    void refreshContent(Entry e, Highlight highlight);
}
