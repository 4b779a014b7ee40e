/*
 * Robolectric tests that mount the app's custom widgets in a plain Activity, drive them with
 * synthesized MotionEvents or performClick, and check scroll offsets, visibility, text and layout.
 * show sets a view as the whole content and advances the main looper two seconds so layout and any
 * animation started by a gesture finish. touch records downTime on ACTION_DOWN and stamps every
 * later event of the gesture with that same downTime plus its offset, so each gesture must begin
 * with ACTION_DOWN. tap is a DOWN/UP pair 50 ms apart followed by the same idling.
 */
package com.zc.clb.mvp.ui.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens rely on from the app's widgets, worked through touches as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * A fresh Activity per test, created in setUp.
     */
    private Activity activity;
    /**
     * Shared between calls to touch: set only by ACTION_DOWN, reused by the MOVE and UP events
     * that follow it.
     */
    private long downTime;

    @Before
    public void setUp() {
        // setup() runs the Activity through create, start and resume, so setContentView leads to a
        // real measure and layout.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show(View view) {
        // MATCH_PARENT on both axes gives the widget the full window, which the width and height
        // assertions below depend on.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        idle();
    }

    private static void idle() {
        // Moves the paused main looper's clock forward two seconds and runs everything due by
        // then, so scroller animations and posted layout passes are done before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** One touch event at (x, y) in the view's own coordinates, at ms after the gesture began. */
    private void touch(View view, int action, float x, float y, long ms) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // Coordinates are in the receiving view's own space; the event is recycled right after
        // dispatch, as obtain hands out pooled objects.
        MotionEvent event = MotionEvent.obtain(downTime, downTime + ms, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        // 50 ms is far below the platform's long-press timeout, so the pair is read as a tap.
        touch(view, MotionEvent.ACTION_UP, x, y, 50);
        idle();
    }

    @Test
    public void swipeRowsOpenToShowTheirMenuAndClose() {
        // Records the label of every menu button clicked, in order.
        final List<String> clicked = new ArrayList<>();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a SwipeItemLayout whose child 0 is the 60 px main view and child 1 a
                // menu of two buttons; rows are static, so onBindViewHolder does nothing.
                SwipeItemLayout row = new SwipeItemLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView main = new TextView(parent.getContext());
                main.setText("行");
                row.addView(main, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                LinearLayout menu = new LinearLayout(parent.getContext());
                for (String text : new String[]{"编辑", "删除"}) {
                    Button button = new Button(parent.getContext());
                    button.setText(text);
                    button.setOnClickListener(v -> clicked.add(((Button) v).getText().toString()));
                    menu.addView(button);
                }
                row.addView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        show(rv);
        SwipeItemLayout row0 = (SwipeItemLayout) rv.getChildAt(0);
        SwipeItemLayout row1 = (SwipeItemLayout) rv.getChildAt(1);
        View menu = row0.getChildAt(1);
        // The menu has a width and is stretched to the row's 60 px, though the row itself is
        // WRAP_CONTENT, so the row's height comes from the main view.
        assertTrue(menu.getWidth() > 0);
        assertEquals(60, row0.getHeight());
        assertEquals(60, menu.getHeight());

        // A left drag on the first row reveals its menu at the row's right end.
        touch(rv, MotionEvent.ACTION_DOWN, 300, 30, 0);
        // The drag runs along y 30, inside row 0 (y 0 to 60): a 20 px first step, then a long 180
        // px pull; the row is expected to rest fully open at exactly the menu width, not at the
        // 200 px dragged.
        touch(rv, MotionEvent.ACTION_MOVE, 280, 31, 50);
        touch(rv, MotionEvent.ACTION_MOVE, 100, 32, 100);
        touch(rv, MotionEvent.ACTION_UP, 100, 32, 150);
        assertEquals(menu.getWidth(), row0.getScrollX());
        int[] rvAt = new int[2];
        int[] deleteAt = new int[2];
        rv.getLocationOnScreen(rvAt);
        View delete = ((ViewGroup) menu).getChildAt(1);
        delete.getLocationOnScreen(deleteAt);
        // When open, the delete button's left edge sits its own width short of the list's right
        // edge, so the menu ends flush with the row's right end.
        assertEquals(rv.getWidth() - delete.getWidth(), deleteAt[0] - rvAt[0]);

        // Its buttons answer taps.
        tap(rv, deleteAt[0] - rvAt[0] + delete.getWidth() / 2f, 30);
        // A tap at the delete button's centre logs only its label and leaves the row open.
        assertEquals(Arrays.asList("删除"), clicked);
        assertEquals(menu.getWidth(), row0.getScrollX());

        // A touch on another row closes it.
        tap(rv, 50, 90);
        // y 90 falls inside row 1 (60 to 120), and a touch there closes row 0.
        assertEquals(0, row0.getScrollX());

        // open() and close() as the holders call them; a drag to the right closes too.
        row1.open();
        // open() and close() take effect without idling, which these asserts depend on.
        assertEquals(row1.getChildAt(1).getWidth(), row1.getScrollX());
        row1.close();
        assertEquals(0, row1.getScrollX());
        row1.open();
        // x is 5 px inside row 1's open menu; the drag right by three quarters of the menu's width
        // and release are expected to close the row fully.
        float onMenu = rv.getWidth() - menu.getWidth() + 5;
        touch(rv, MotionEvent.ACTION_DOWN, onMenu, 90, 0);
        touch(rv, MotionEvent.ACTION_MOVE, onMenu + 20, 90, 50);
        touch(rv, MotionEvent.ACTION_MOVE, onMenu + menu.getWidth() * 0.75f, 90, 100);
        touch(rv, MotionEvent.ACTION_UP, onMenu + menu.getWidth() * 0.75f, 90, 150);
        assertEquals(0, row1.getScrollX());

        // A row without a menu stays put.
        SwipeItemLayout plain = new SwipeItemLayout(activity);
        // A SwipeItemLayout with only one child has no menu, so open() is expected to leave its
        // scroll at 0.
        plain.addView(new TextView(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        show(plain);
        plain.open();
        assertEquals(0, plain.getScrollX());
    }

    @Test
    public void clearEditTextShowsItsIconWhileFocusedAndClearsOnTap() {
        View bar = LayoutInflater.from(activity).inflate(R.layout.cache_shopping, null);
        show(bar);
        // The remark field is found inside the real cache_shopping layout, so the test exercises
        // it as that screen inflates it.
        ClearEditText remark = bar.findViewById(R.id.cashier_shopping_b_z);
        final List<Boolean> focus = new ArrayList<>();
        // Logs every focus change the field reports through its listener.
        remark.setListener((v, hasFocus) -> focus.add(hasFocus));

        remark.setText("到货少两箱");
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is absent before focus
        // even though the field already holds text.
        assertNull(remark.getCompoundDrawables()[2]);
        // Focusing the field reports true once and brings up the clear icon.
        remark.requestFocus();
        assertEquals(Arrays.asList(true), focus);
        assertNotNull(remark.getCompoundDrawables()[2]);

        // A tap on the text keeps it; a tap on the icon empties the field.
        tap(remark, remark.getPaddingLeft() + 2, remark.getHeight() / 2f);
        // Two pixels right of the left padding lands on the text, which must stay.
        assertEquals("到货少两箱", remark.getText().toString());
        // Two pixels inside the right padding edge lands on the right-hand drawable; the tap
        // empties the field and the icon goes with the text.
        tap(remark, remark.getWidth() - remark.getPaddingRight() - 2, remark.getHeight() / 2f);
        assertEquals("", remark.getText().toString());
        assertNull(remark.getCompoundDrawables()[2]);
    }

    @Test
    public void emptyRecyclerViewShowsItsEmptyViewUntilRowsCome() {
        // Backing list for the adapter, changed directly before each notify call.
        final List<String> rows = new ArrayList<>();
        // as the list screens hold it: in a pull-to-refresh inside a frame, the empty view in no layout
        FrameLayout screen = new FrameLayout(activity);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Inflated with no parent, so the empty view starts detached.
        View empty = LayoutInflater.from(activity).inflate(R.layout.common_empty, null);
        refresh.addView(list);
        screen.addView(refresh);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        // The empty view is set before the adapter, so the adapter is attached to a list that
        // already knows its empty view.
        list.setEmptyView(empty);
        list.setAdapter(adapter);
        show(screen);
        // After layout the test expects the orphan empty view to sit in the outer frame, beside
        // the refresh layout rather than inside it, and to be shown because there are no rows.
        assertSame(screen, empty.getParent());
        assertEquals(View.VISIBLE, empty.getVisibility());

        rows.add("一行");
        adapter.notifyItemInserted(0);
        idle();
        // After the insert and one idle, the empty view is hidden and the single row is laid out
        // as the list's only child.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, list.getChildCount());

        rows.clear();
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged on an emptied list shows the empty view again at once, without
        // idling.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void wheelScrollsToAnItemAndReportsIt() {
        WheelView wheel = new WheelView(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel.setItems(Arrays.asList("09:00", "09:30", "10:00", "10:30", "11:00"), 0);
        show(screen);
        assertEquals("09:00", wheel.getSelectedItem());
        // The per-item height is taken as one fifth of the wheel's height; the positive check
        // fails early if the wheel wasn't laid out.
        int itemHeight = wheel.getHeight() / 5;
        assertTrue(itemHeight > 0);

        // A slow drag up by a little under two items comes to rest on the third item.
        float y = 2.5f * itemHeight;
        touch(wheel, MotionEvent.ACTION_DOWN, 50, y, 0);
        for (int i = 1; i <= 10; i++) {
            touch(wheel, MotionEvent.ACTION_MOVE, 50, y - i * 0.17f * itemHeight, i * 300);
        }
        touch(wheel, MotionEvent.ACTION_UP, 50, y - 1.7f * itemHeight, 3600);
        idle();
        assertEquals(2, wheel.getSelectedPosition());
        assertEquals("10:00", wheel.getSelectedItem());

        // A drag far past the end stops on the last item.
        touch(wheel, MotionEvent.ACTION_DOWN, 50, 4.5f * itemHeight, 0);
        for (int i = 1; i <= 10; i++) {
            touch(wheel, MotionEvent.ACTION_MOVE, 50, 4.5f * itemHeight - i * 0.4f * itemHeight, i * 300);
        }
        touch(wheel, MotionEvent.ACTION_UP, 50, 0.5f * itemHeight, 3600);
        idle();
        assertEquals("11:00", wheel.getSelectedItem());
        assertFalse(wheel.getSelectedPosition() > 4);
    }

    @Test
    public void listAndGridInsideAScrollViewShowAllTheirRows() {
        List<String> rows = new ArrayList<>();
        // Thirty rows, more than the ScrollView can show at once, are fed to both the list and the
        // grid.
        for (int i = 0; i < 30; i++) {
            rows.add("第" + i + "行");
        }
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column);
        ListViewForScrollView list = new ListViewForScrollView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        column.addView(list);
        GridViewForScrollView grid = new GridViewForScrollView(activity);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        column.addView(grid);
        show(scroll);

        // All 30 rows exist as children, and the list is taller than the ScrollView, so it is not
        // capped at the viewport height.
        assertEquals(30, list.getChildCount());
        assertTrue(list.getHeight() > scroll.getHeight());
        // The last row's bottom meets the bottom padding, so the height is exactly the rows plus
        // padding; the grid, at 3 columns, must fit its 10 rows the same way.
        assertEquals(list.getChildAt(29).getBottom(), list.getHeight() - list.getPaddingBottom());
        assertEquals(30, grid.getChildCount());
        assertEquals(grid.getChildAt(29).getBottom(), grid.getHeight() - grid.getPaddingBottom());
    }
}
