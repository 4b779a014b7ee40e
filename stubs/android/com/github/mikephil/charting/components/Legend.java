// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): legend settings (kept; the stand-in shows each label next to its colour).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * This stub's alignment enums lack constants that MPAndroidChart has: TOP for vertical
     * alignment and CENTER for horizontal alignment.
     */
    public enum LegendVerticalAlignment { CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * MPAndroidChart's LegendForm also has NONE, EMPTY, DEFAULT, CIRCLE and LINE.
     */
    public enum LegendForm { SQUARE }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float formSize = 8f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setForm(LegendForm shape) {
        form = shape;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
