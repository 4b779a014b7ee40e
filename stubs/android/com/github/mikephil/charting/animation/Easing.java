// Stand-in for MPAndroidChart v3.0.x (JitPack only, not served by any registry): easing option names; the stand-in charts do not animate.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption { EaseInOutQuad }
}
