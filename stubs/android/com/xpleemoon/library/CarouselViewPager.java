// Stand-in for CarouselViewPager (com.xpleemoon.library, not served by any registry): a plain
// ViewPager that records the host's life-cycle state; it does not scroll by itself.
package com.xpleemoon.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CarouselViewPager extends ViewPager {

    public static final int RESUME = 0;
    public static final int PAUSE = 1;
    public static final int DESTROY = 2;

    private int lifeCycle = RESUME;

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** RESUME, PAUSE or DESTROY. */
    public void setLifeCycle(int lifeCycle) {
        this.lifeCycle = lifeCycle;
    }
}
