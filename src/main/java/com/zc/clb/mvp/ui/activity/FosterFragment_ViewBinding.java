/*
 * Wires eight views of a fragment's layout (the start and end time fields, the empty icon, the
 * title-bar buttons and the search buttons) to the fragment's single onclick(View), which must
 * tell them apart by id. The only constructor takes the fragment's root view, since a fragment has
 * no window to search. Each view is kept in a field only so that unbind() can take its listener
 * off again; unbind() throws if called twice.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Routes the fragment's clicks to onclick(View). unbind() detaches the listeners.
 */
public class FosterFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind(); that null is what makes a second unbind() throw.
   */
  private FosterFragment target;

  private View searchStartTimeView;

  private View searchEndTimeView;

  private View emptyIconView;

  /**
   * Holds the nav_back view so unbind() can reach it.
   */
  private View view2131756089;

  private View view2131756098;

  private View view2131756099;

  private View view2131756198;

  private View view2131756199;

  @UiThread
  public FosterFragment_ViewBinding(final FosterFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if any of the eight ids is missing, the constructor throws with a
    // message naming onclick.
    view = Utils.findRequiredView(source, R.id.search_start_time, "method 'onclick'");
    searchStartTimeView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_end_time, "method 'onclick'");
    searchEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_icon, "method 'onclick'");
    emptyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'onclick'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "method 'onclick'");
    view2131756098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "method 'onclick'");
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The search cancel and OK buttons go to the same onclick as the rest.
    view = Utils.findRequiredView(source, R.id.search_btn_cancel, "method 'onclick'");
    view2131756198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_ok, "method 'onclick'");
    view2131756199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is dropped, so no view keeps calling into the
    // fragment.
    searchStartTimeView.setOnClickListener(null);
    searchStartTimeView = null;
    searchEndTimeView.setOnClickListener(null);
    searchEndTimeView = null;
    emptyIconView.setOnClickListener(null);
    emptyIconView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756198.setOnClickListener(null);
    view2131756198 = null;
    view2131756199.setOnClickListener(null);
    view2131756199 = null;
  }
}
