// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): one pie slice: a value and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
