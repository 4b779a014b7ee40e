// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): colour helpers and two palettes (the stand-in's own colours).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] LIBERTY_COLORS = {
            rgb("#cfe8f3"), rgb("#9cc9d9"), rgb("#7fb0bf"), rgb("#5f97a6"), rgb("#2f6f86")
    };

    public static final int[] MATERIAL_COLORS = {
            rgb("#26a69a"), rgb("#ffca28"), rgb("#ef5350"), rgb("#42a5f5")
    };

    /** "#rrggbb" (the # is optional) to an opaque colour int. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
