/*
 * Binds HomeFragment's view fields to the views under a layout root and sends clicks on eleven of
 * those views to target.doClick, and unbind() undoes both. The constructor must run once with a
 * root that holds every listed id, since each lookup is required. Views that carry a listener are
 * also kept in this object's own fields, so unbind() can detach exactly those listeners later.
 * After unbind() the target reference is gone, and a second call fails instead of silently doing
 * nothing.
 */
package com.zc.clb.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;
import com.zc.clb.mvp.ui.widget.CircleImageView;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.ListViewForScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only to mark the binding as live; unbind() sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each of these fields keeps one clickable view from the constructor, so unbind() can remove
     * its listener even when the fragment holds no field for that view.
     */
    private View view1801;
    private View view1802;
    private View view1803;
    private View view1819;
    private View view1814;
    private View view1822;
    private View view253;
    private View view261;
    private View view1838;
    private View view341;
    private View view132;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for every click target in turn; each value is copied into its own field before
        // the next lookup overwrites it.
        View view;
        // The description string only feeds the error message when the id is missing from the
        // layout, which then aborts the whole binding.
        view = Utils.findRequiredView(source, R.id.home_xx, "field 'tvXX' and method 'doClick'");
        target.tvXX = Utils.castView(view, R.id.home_xx, "field 'tvXX'", TextView.class);
        view1801 = view;
        // The listener captures the constructor's final target parameter rather than this.target,
        // so it keeps reaching the fragment until unbind() detaches it; the debouncing base drops
        // rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_dd, "field 'tvDD' and method 'doClick'");
        target.tvDD = Utils.castView(view, R.id.home_dd, "field 'tvDD'", TextView.class);
        view1802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_yy, "field 'tvYY' and method 'doClick'");
        target.tvYY = Utils.castView(view, R.id.home_yy, "field 'tvYY'", TextView.class);
        view1803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step, and they get no listener or
        // tracking field.
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.today_income, "field 'tvIncome'", TextView.class);
        target.tvCashincome = Utils.findRequiredViewAsType(source, R.id.today_cashincome, "field 'tvCashincome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stick_img, "field 'imgLogo' and method 'doClick'");
        target.imgLogo = Utils.castView(view, R.id.stick_img, "field 'imgLogo'", CircleImageView.class);
        view1819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_right, "field 'tvRight' and method 'doClick'");
        target.tvRight = Utils.castView(view, R.id.nav_right, "field 'tvRight'", TextView.class);
        view1814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.cetPhone = Utils.findRequiredViewAsType(source, R.id.clearEditText, "field 'cetPhone'", ClearEditText.class);
        target.mListViewSelect = Utils.findRequiredViewAsType(source, R.id.home_member_list, "field 'mListViewSelect'", ListViewForScrollView.class);
        target.mRecyclerViewCurrent = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewCurrent'", RecyclerView.class);
        target.mRecyclerViewJZ = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerViewJZ'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_history, "field 'tvHistory' and method 'doClick'");
        target.tvHistory = Utils.castView(view, R.id.home_history, "field 'tvHistory'", TextView.class);
        view1822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvBookNumber = Utils.findRequiredViewAsType(source, R.id.home_books_number, "field 'tvBookNumber'", TextView.class);
        target.cashierShoppingLayout = Utils.findRequiredViewAsType(source, R.id.cashier_view_bottom, "field 'cashierShoppingLayout'", CashierShoppingLayout.class);

        // These five views only receive clicks: the fragment has no field for them, so this
        // binding holds the only reference used to clear them.
        view = Utils.findRequiredView(source, R.id.home_books, "method 'doClick'");
        view253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ji_er, "method 'doClick'");
        view261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_chan_pin, "method 'doClick'");
        view1838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_fu_wu, "method 'doClick'");
        view341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_jie_gua, "method 'doClick'");
        view132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        // The target is read into a local first so that this.target can be cleared before the
        // fields are reset.
        HomeFragment target = this.target;
        // A second unbind() reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field set in the constructor is nulled, so the fragment stops referencing
        // views of a layout that is being torn down.
        target.tvXX = null;
        target.tvDD = null;
        target.tvYY = null;
        target.tvIncome = null;
        target.tvCashincome = null;
        target.imgLogo = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.mSwipeRefreshLayout = null;
        target.cetPhone = null;
        target.mListViewSelect = null;
        target.mRecyclerViewCurrent = null;
        target.mRecyclerViewJZ = null;
        target.tvHistory = null;
        target.tvBookNumber = null;
        target.cashierShoppingLayout = null;

        // The listeners are removed explicitly because each one still points at the fragment
        // through its captured parameter; leaving them attached would let a late click call
        // doClick after unbind.
        view1801.setOnClickListener(null);
        view1801 = null;
        view1802.setOnClickListener(null);
        view1802 = null;
        view1803.setOnClickListener(null);
        view1803 = null;
        view1819.setOnClickListener(null);
        view1819 = null;
        view1814.setOnClickListener(null);
        view1814 = null;
        view1822.setOnClickListener(null);
        view1822 = null;
        view253.setOnClickListener(null);
        view253 = null;
        view261.setOnClickListener(null);
        view261 = null;
        view1838.setOnClickListener(null);
        view1838 = null;
        view341.setOnClickListener(null);
        view341 = null;
        view132.setOnClickListener(null);
        view132 = null;
    }
}
