/*
 * Runs one step of a fling on a WheelView each time a Timer fires it, and posts messages to the
 * wheel's handler. The first run clamps the fling velocity to ±2000. Each later step moves
 * totalScrollY by velocity/100 and eases the speed by 20 toward zero. On a non-looping wheel, it
 * stops the scroll at the first or last item.
 */
package com.zc.clb.mvp.ui.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    float currentVelocity;
    final float velocityY;
    final WheelView wheelView;

    InertiaTimerTask(WheelView wheelview, float velocityY) {
        super();
        this.wheelView = wheelview;
        this.velocityY = velocityY;
        // Integer.MAX_VALUE marks that the starting velocity has not been taken yet.
        currentVelocity = Integer.MAX_VALUE;
    }

    public final void run() {
        if(currentVelocity == Integer.MAX_VALUE) {
            if(Math.abs(velocityY) > 2000F) {
                if(velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }
        // Once the speed is within 20 of zero, the task cancels its future runs through the wheel
        // and sends message 2000 instead of 1000.
        if(Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // For example, velocity 2000 gives 2000*10/1000 = 20 px per tick, and a positive velocity
        // lowers totalScrollY.
        int scrollOffset = (int) ((currentVelocity * 10F) / 1000F);
        WheelView wheelview = wheelView;
        wheelview.totalScrollY -= scrollOffset;
        if(!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeightOuter;
            // Reaching an end clamps the offset and sets the speed to ±40. The deduction below
            // brings that to ±20, so the next run ends the fling.
            if(wheelView.totalScrollY <= (int) ((float) -wheelView.initPosition * itemHeight)) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) ((float) -wheelView.initPosition * itemHeight);
            } else
            if(wheelView.totalScrollY >= (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                wheelView.totalScrollY = (int) ((float) (wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
                currentVelocity = -40F;
            }
        }
        if(currentVelocity < 0.0F) {
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
