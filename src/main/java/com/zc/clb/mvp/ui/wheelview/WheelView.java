/*
 * Draws a column of strings around the middle row and turns it by touch: ACTION_MOVE adds the
 * finger's travel to totalScrollY, a fling starts a repeating task on the shared executor, and a
 * lift without a fling sends the settle message to the main-thread handler. settle steps
 * totalScrollY to the nearest item, clamped by bounded when not looping, and only at rest runs
 * selectedRunnable. onDraw and getSelectedPosition both derive the selection from initPosition
 * plus totalScrollY over the item height, so setItems resets totalScrollY to keep them in step.
 * cancelFuture and onFling read and replace future under the view's lock.
 */
package com.zc.clb.mvp.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A wheel of text items with the selected one in the middle. A drag scrolls it, a fling keeps it
 * turning (InertiaTimerTask, one tick every 10 ms), and it always comes to rest on an item.
 * totalScrollY is how far it has turned from initPosition, in pixels: one item is itemHeightOuter.
 * Messages: 1000 redraws, 2000 settles on the nearest item.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    /** Items shown at once; the middle one is the selected item. */
    private static final int VISIBLE_ITEMS = 5;
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 2000;

    /** One background thread runs the fling ticks of every wheel. */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            // A daemon thread does not keep the process alive after the app's other threads end.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Bound to the main looper, so messages sent from the executor thread still redraw and settle
     * on the UI thread.
     */
    Handler handler;
    boolean isLoop;
    float itemHeightOuter;
    int initPosition;
    /**
     * Dragging the finger up raises it and brings later items to the middle.
     */
    int totalScrollY;
    List<String> items;
    OnItemSelectedListener onItemSelectedListener;

    private Paint outerPaint;
    private Paint centerPaint;
    private Paint linePaint;
    private GestureDetector gestureDetector;
    private ScheduledFuture<?> future;
    private final OnItemSelectedRunnable selectedRunnable = new OnItemSelectedRunnable(this);
    private float lastY;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0xFF333333);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(0xFFAAAAAA);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint();
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // A whole number of pixels, so resting offsets are exact multiples of it.
        itemHeightOuter = Math.round(textSize * 2.4f);

        // Both message kinds are consumed here; anything else is also reported as handled and
        // ignored.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_INVALIDATE) {
                    invalidate();
                } else if (msg.what == MSG_SETTLE) {
                    settle();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Stops any earlier fling first, so each wheel has at most one tick task running.
                cancelFuture();
                // Same lock as the synchronized cancelFuture, so the two cannot replace future at
                // the same time.
                synchronized (WheelView.this) {
                    future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                            0, 10, TimeUnit.MILLISECONDS);
                }
                return true;
            }
        });
    }

    synchronized void cancelFuture() {
        if (future != null) {
            // false lets a tick that is already running finish rather than interrupting it.
            future.cancel(false);
            future = null;
        }
    }

    public void setItems(List<String> items, int initPosition) {
        // The old motion is stopped so it cannot move or settle the new list.
        cancelFuture();
        handler.removeMessages(MSG_SETTLE);
        this.items = items;
        this.initPosition = initPosition;
        totalScrollY = 0;
        // Width depends on the longest item, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public int getSelectedPosition() {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int h = (int) itemHeightOuter;
        // Example: h 38, totalScrollY -60, initPosition 5: round(-1.58) is -2, giving 3.
        int index = initPosition + (h == 0 ? 0 : Math.round((float) totalScrollY / h));
        int size = items.size();
        if (isLoop) {
            // Wraps both ways: index -1 with 4 items gives (-1 + 4) % 4 = 3.
            return (index % size + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    public String getSelectedItem() {
        // Needs a non-empty list, since the position is -1 otherwise.
        return items.get(getSelectedPosition());
    }

    /** Without looping the wheel turns from the first item to the last, no further. */
    private int bounded(int scrollY) {
        if (isLoop) {
            return scrollY;
        }
        int h = (int) itemHeightOuter;
        // Example: initPosition 2, 5 items, h 38: the scroll stays within -76 to 76.
        return Math.max(-initPosition * h, Math.min((items.size() - 1 - initPosition) * h, scrollY));
    }

    /** Moves a third of the way to the nearest item every 10 ms; at rest, reports the selection. */
    private void settle() {
        int h = (int) itemHeightOuter;
        if (items == null || items.isEmpty() || h == 0) {
            return;
        }
        // Example: h 38, totalScrollY 50: round(1.32) is 1, target 38, offset -12, step -4, so the
        // next call sees 46.
        int offset = bounded(Math.round((float) totalScrollY / h) * h) - totalScrollY;
        if (offset != 0) {
            int step = offset / 3;
            // Integer division truncates toward zero, so a step of at least one pixel is forced or
            // an offset of 1 or 2 would never close.
            totalScrollY += step != 0 ? step : (offset > 0 ? 1 : -1);
            invalidate();
            handler.sendEmptyMessageDelayed(MSG_SETTLE, 10);
        } else if (onItemSelectedListener != null) {
            // Runs on the main thread here, once the wheel is exactly on an item.
            selectedRunnable.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items == null || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first; on ACTION_UP the result is true when onFling
        // handled the lift.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // A new touch stops a settle in progress, so the finger takes over at the current
                // offset.
                handler.removeMessages(MSG_SETTLE);
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY = bounded(totalScrollY + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a fling the InertiaTimerTask sends the settle message when it stops.
                if (!flung || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    handler.sendEmptyMessage(MSG_SETTLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // Drops pending redraw and settle messages, which would otherwise still run on the main
        // looper after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        if (items != null) {
            for (String item : items) {
                textWidth = Math.max(textWidth, (int) centerPaint.measureText(item));
            }
        }
        // One item height is added as a side margin around the widest text.
        int width = textWidth + (int) itemHeightOuter + getPaddingLeft() + getPaddingRight();
        // Exactly VISIBLE_ITEMS rows tall.
        int height = (int) itemHeightOuter * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = (int) itemHeightOuter;
        if (items == null || items.isEmpty() || h == 0) {
            return;
        }
        int size = items.size();
        int scrollY = totalScrollY;
        // Whole items turned (rounded down) and the pixels left over.
        int turned = scrollY >= 0 ? scrollY / h : -((-scrollY + h - 1) / h);
        int offset = scrollY - turned * h;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // half is 3, so seven rows are drawn, one beyond each edge, so rows entering during a
        // scroll are already in place.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + turned + i;
            if (isLoop) {
                index = (index % size + size) % size;
            } else if (index < 0 || index >= size) {
                // Without looping, rows before the first item or after the last are left blank.
                continue;
            }
            float y = centerY + i * h - offset;
            // The row within half an item of the middle gets the dark paint.
            Paint paint = Math.abs(y - centerY) < h / 2f ? centerPaint : outerPaint;
            // Shifting by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(items.get(index), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        // The two lines mark the band of the selected row.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
    }
}
