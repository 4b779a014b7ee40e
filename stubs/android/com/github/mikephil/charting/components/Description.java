// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): the chart's description; the stand-in charts show none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
