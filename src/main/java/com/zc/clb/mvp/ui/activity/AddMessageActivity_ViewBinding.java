/*
 * Looks up the add-message screen's title, type and start-time text views and its user, phone and
 * remark ClearEditText inputs in a source view, and stores them on the activity. It puts debounced
 * click listeners on four views, and each listener calls the activity's single click handler,
 * which has to tell them apart by the view it receives. Every view that gets a listener is also
 * kept here, so unbind() can detach it later. The constructors must run after the activity's
 * layout is in place, and unbind() may run only once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class AddMessageActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can clear the activity's fields. It is set to null on the first
   * unbind(), which is how a second call is detected.
   */
  private AddMessageActivity target;

  /**
   * Each listener-view field holds the exact view that got a listener here, so unbind() can remove
   * those listeners after the activity's own fields are already nulled.
   */
  private View searchStartTimeView;

  private View addMessageTypeLayoutView;

  private View addGoView;

  private View view2131756089;

  @UiThread
  public AddMessageActivity_ViewBinding(AddMessageActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // window's hierarchy once the content view is set; otherwise findRequiredView throws
    // IllegalStateException naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMessageActivity_ViewBinding(final AddMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.add_message_type, "field 'tvType'", TextView.class);
    // The start-time view is both a field and a click source, so it is found once as a plain View
    // and then cast. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.search_start_time, "field 'tvStartTime' and method 'click'");
    target.tvStartTime = Utils.castView(view, R.id.search_start_time, "field 'tvStartTime'", TextView.class);
    searchStartTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debouncing listener
    // until a reset posted to the main thread runs, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetUser = Utils.findRequiredViewAsType(source, R.id.add_message_user, "field 'cetUser'", ClearEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.add_message_phone, "field 'cetPhone'", ClearEditText.class);
    target.cetRemark = Utils.findRequiredViewAsType(source, R.id.add_message_remark, "field 'cetRemark'", ClearEditText.class);
    // The type layout, add_go and nav_back views are bound for clicks only and get no activity
    // field, so click can identify them only through the view passed in.
    view = Utils.findRequiredView(source, R.id.add_message_type_layout, "method 'click'");
    addMessageTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_go, "method 'click'");
    addGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMessageActivity target = this.target;
    // A second unbind() finds target already null and fails here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
    target.tvStartTime = null;
    target.cetUser = null;
    target.cetPhone = null;
    target.cetRemark = null;

    // Detaching each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity through it.
    searchStartTimeView.setOnClickListener(null);
    searchStartTimeView = null;
    addMessageTypeLayoutView.setOnClickListener(null);
    addMessageTypeLayoutView = null;
    addGoView.setOnClickListener(null);
    addGoView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
