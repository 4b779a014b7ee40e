// Stand-in for the NumberProgressBar copy in com.rrc.renrenchong.progress (not served by any
// registry): the served com.daimajia.numberprogressbar:library:1.4 bar under this package name.
// As there, the listener fires from incrementProgressBy, not from setProgress.
package com.rrc.renrenchong.progress;

import android.content.Context;
import android.util.AttributeSet;

public class NumberProgressBar extends com.daimajia.numberprogressbar.NumberProgressBar {

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressBarListener(final OnProgressBarListener listener) {
        if (listener == null) {
            super.setOnProgressBarListener((com.daimajia.numberprogressbar.OnProgressBarListener) null);
            return;
        }
        super.setOnProgressBarListener(new com.daimajia.numberprogressbar.OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                listener.onProgressChange(current, max);
            }
        });
    }
}
