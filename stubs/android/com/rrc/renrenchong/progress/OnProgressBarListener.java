// Stand-in for the NumberProgressBar copy in com.rrc.renrenchong.progress (not served by any
// registry): the progress callback, handed on from the served daimajia listener.
package com.rrc.renrenchong.progress;

public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
