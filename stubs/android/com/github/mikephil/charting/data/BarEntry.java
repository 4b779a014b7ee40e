// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): one bar; the icon is accepted and not drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y);
    }
}
