/*
 * Reports the WheelView's selection to its onItemSelectedListener, but only when the selected
 * position is non-negative and differs from the last one reported.
 */
package com.zc.clb.mvp.ui.wheelview;

final class OnItemSelectedRunnable implements Runnable {
    final WheelView wheelView;
    public int oldIndex;

    OnItemSelectedRunnable(WheelView wheelview) {
        super();
        // Starting at -1 makes the first valid selection, including position 0, get reported.
        oldIndex = -1;
        this.wheelView = wheelview;
    }

    public final void run() {
        if(wheelView.getSelectedPosition() < 0 || wheelView.getSelectedPosition() == oldIndex) {
            return;
        }
        oldIndex = wheelView.getSelectedPosition();
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
    }
}
