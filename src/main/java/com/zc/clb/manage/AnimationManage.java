package com.zc.clb.manage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.zc.clb.utils.AppUtils;

/**
 * 加入购物车的动画: 一个小图从点击的位置沿抛物线飞到购物车, 然后购物车弹一下.
 * One instance per screen; it counts the flights in the air so the screen can hold back a cart
 * refresh until the last one lands.
 */
public class AnimationManage {

    private static final long FLY_DURATION = 600;
    private static final long BOUNCE_DURATION = 100;
    private static final int FLY_SIZE_DP = 24;
    /**
     * How far above the higher of the two ends the arc rises.
     */
    private static final int ARC_HEIGHT_DP = 60;

    private int mRunning = 0;

    /**
     * Called once per flight, after the image has landed and been removed.
     */
    public interface FinishListener {
        void finish();
    }

    /**
     * Whether a flight is still in the air.
     */
    public boolean isRunning() {
        return mRunning > 0;
    }

    /**
     * 飞入购物车.
     *
     * @param activity  the screen; with it finishing there is no flight and listener is called at once
     * @param parent    the screen's root layout the flying image is added to, above everything else
     * @param startView the clicked view; the flight starts at its centre and shows its image when
     *                  it is an ImageView with one, else a red dot
     * @param endView   the cart the flight lands on (its centre)
     * @param bumpView  the view that bounces when the flight lands (the cart or its button)
     * @param listener  called when the flight has landed
     */
    public void addCart(Activity activity, final ViewGroup parent, View startView, View endView,
                        final View bumpView, final FinishListener listener) {
        if (activity == null || activity.isFinishing() || parent == null || startView == null || endView == null) {
            if (listener != null) {
                listener.finish();
            }
            return;
        }
        final int size = AppUtils.dip2px(activity, FLY_SIZE_DP);
        int[] parentLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        parent.getLocationInWindow(parentLoc);
        startView.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);

        // Top-left corners of the flying image, in the parent's coordinates, centred on each view.
        final float startX = startLoc[0] - parentLoc[0] + startView.getWidth() / 2f - size / 2f;
        final float startY = startLoc[1] - parentLoc[1] + startView.getHeight() / 2f - size / 2f;
        final float endX = endLoc[0] - parentLoc[0] + endView.getWidth() / 2f - size / 2f;
        final float endY = endLoc[1] - parentLoc[1] + endView.getHeight() / 2f - size / 2f;
        final float controlX = (startX + endX) / 2f;
        final float controlY = Math.max(0, Math.min(startY, endY) - AppUtils.dip2px(activity, ARC_HEIGHT_DP));

        final ImageView flyView = new ImageView(activity);
        flyView.setImageDrawable(flyDrawable(startView));
        flyView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parent.addView(flyView, size, size);
        flyView.setTranslationX(startX);
        flyView.setTranslationY(startY);

        mRunning++;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(FLY_DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A quadratic Bezier from start to end through the control point above them.
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                flyView.setTranslationX(u * u * startX + 2 * t * u * controlX + t * t * endX);
                flyView.setTranslationY(u * u * startY + 2 * t * u * controlY + t * t * endY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(flyView);
                bump(bumpView);
                mRunning--;
                if (listener != null) {
                    listener.finish();
                }
            }
        });
        animator.start();
    }

    private static Drawable flyDrawable(View startView) {
        if (startView instanceof ImageView) {
            Drawable drawable = ((ImageView) startView).getDrawable();
            if (drawable != null && drawable.getConstantState() != null) {
                return drawable.getConstantState().newDrawable().mutate();
            }
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.parseColor("#ff6b7d"));
        return dot;
    }

    /**
     * Grows the view by a fifth and back.
     */
    private static void bump(final View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(BOUNCE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(BOUNCE_DURATION);
            }
        });
    }
}
