/*
 * Lays out the content to fill the row and the menu just past its right edge, so showing the menu
 * is only a horizontal scroll of this view, by up to the menu's width. The scroll offset is the
 * whole open state: open(), close(), dragTo() and settle() set it, and isOpen() reads it. The
 * nested touch listener keeps one gesture at a time in its fields, set on ACTION_DOWN and cleared
 * when the drag ends, and calls dragTo() and then settle() on the touched row.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose optional second child is a menu laid out to the
 * right of it. The menu is revealed by scrolling the row left: by open() or by a drag that the
 * RecyclerView's OnSwipeItemTouchListener passes on.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the second child counts as the menu; children after it are not measured or laid out by
     * this class.
     */
    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenu();
        // A GONE menu gives width 0, so open() and dragTo() keep the row closed.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    public void open() {
        scrollTo(getMenuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    boolean isOpen() {
        // Any positive offset counts, including a row left partly dragged.
        return getScrollX() > 0;
    }

    /** Follows a drag: the offset stays between closed and fully open. */
    void dragTo(int scrollX) {
        scrollTo(Math.max(0, Math.min(getMenuWidth(), scrollX)), 0);
    }

    /** Ends a drag: opens when more than half of the menu shows, closes otherwise. */
    void settle() {
        // With a 200 px menu, offset 101 gives 202 > 200 and opens; offset 100 closes.
        if (getScrollX() * 2 > getMenuWidth()) {
            open();
        } else {
            close();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled or removed row comes back closed.
        close();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The row's size comes from the content alone; the menu adds nothing because it sits
            // outside the row's bounds.
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight();
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        View menu = getMenu();
        // The menu is measured after the content because its height spec uses the content's
        // measured height.
        if (menu != null) {
            // The menu is as tall as the content and as wide as it needs.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        int right = r - l - getPaddingRight() - lp.rightMargin;
        content.layout(left, top, right, top + content.getMeasuredHeight());
        View menu = getMenu();
        if (menu != null) {
            // Starting at r - l puts the menu's left edge on the row's right edge, hidden until
            // the row scrolls.
            menu.layout(r - l, top, r - l + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
        }
        // Pulls back an offset left from a wider menu, so after layout the offset is at most the
        // menu width.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams here and in the next three overrides keep the casts in onMeasure and
        // onLayout valid for every child.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Added to a RecyclerView of SwipeItemLayout rows: a horizontal drag on a row opens or closes
     * it, and a touch anywhere but on the open row's menu closes the open row (that touch does
     * nothing else).
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * The row the current gesture started on; null when no row was hit, or when the down only
         * closed rows.
         */
        private SwipeItemLayout touched;
        private float downX;
        private float downY;
        /**
         * The offset at ACTION_DOWN, so a drag on an open row moves it from where it was.
         */
        private int downScrollX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    View row = rv.findChildViewUnder(downX, downY);
                    touched = findSwipeItem(row);
                    downScrollX = touched == null ? 0 : touched.getScrollX();
                    boolean closed = false;
                    // Closes every other open row among the RecyclerView's current children, so a
                    // new touch leaves no other visible row open.
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        SwipeItemLayout item = findSwipeItem(rv.getChildAt(i));
                        if (item != null && item != touched && item.isOpen()) {
                            item.close();
                            closed = true;
                        }
                    }
                    // downX - row.getLeft() is the touch's x inside the row, and the content shows
                    // from 0 to width - scrollX; e.g. width 1000 and offset 200 put a touch at 850
                    // on the menu, which is left alone.
                    if (touched != null && touched.isOpen()
                            && downX - row.getLeft() < touched.getWidth() - touched.getScrollX()) {
                        // A touch on the open row's content closes it; its menu stays usable.
                        touched.close();
                        closed = true;
                    }
                    if (closed) {
                        touched = null;
                    }
                    // Returning true takes the gesture, and onTouchEvent then returns at once
                    // since touched is null, so no child gets the click.
                    return closed;
                case MotionEvent.ACTION_MOVE:
                    if (touched != null && !dragging) {
                        float dx = Math.abs(e.getX() - downX);
                        // A drag starts only once the move passes the system touch slop and is
                        // more horizontal than vertical; otherwise the RecyclerView scrolls as
                        // usual.
                        if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                            dragging = true;
                            if (rv.getParent() != null) {
                                // Keeps the RecyclerView's ancestors from intercepting the rest of
                                // the gesture.
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            // From here the RecyclerView sends the gesture's remaining events to
                            // onTouchEvent.
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left makes the difference negative and the offset larger:
                    // downScrollX 0, downX 500 and x 380 give dragTo(120).
                    touched.dragTo(downScrollX - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Applies the final position before settling, then clears the gesture state
                    // for the next touch.
                    touched.dragTo(downScrollX - (int) (e.getX() - downX));
                    touched.settle();
                    dragging = false;
                    touched = null;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Depth-first search that returns the first SwipeItemLayout in child order, or null,
         * including for a null view.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout item = findSwipeItem(group.getChildAt(i));
                    if (item != null) {
                        return item;
                    }
                }
            }
            return null;
        }
    }
}
