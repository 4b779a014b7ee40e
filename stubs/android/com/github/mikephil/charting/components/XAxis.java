// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): the x axis; the stand-in bar charts show its label in front of each bar.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
