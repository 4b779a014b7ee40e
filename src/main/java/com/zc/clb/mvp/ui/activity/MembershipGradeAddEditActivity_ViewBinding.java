/*
 * Connects the annotated fields and the click handler of MembershipGradeAddEditActivity to views
 * in its layout, and undoes this on unbind. The constructor looks up each view by id and assigns
 * it to the activity's field. For the four clickable ids it installs a listener that forwards to
 * the activity's click method. Those four views are kept in fields, so unbind can detach their
 * listeners after clearing the activity's references.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public class MembershipGradeAddEditActivity_ViewBinding implements Unbinder {
  private MembershipGradeAddEditActivity target;

  private View productView;

  private View serviceView;

  private View goView;

  private View backView;

  @UiThread
  public MembershipGradeAddEditActivity_ViewBinding(MembershipGradeAddEditActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipGradeAddEditActivity_ViewBinding(final MembershipGradeAddEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the message.
    target.cetName = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'cetName'", ClearEditText.class);
    target.tbIntegral = Utils.findRequiredViewAsType(source, R.id.grade_is_integral, "field 'tbIntegral'", ToggleButton.class);
    target.cetConsumer = Utils.findRequiredViewAsType(source, R.id.grade_consumer, "field 'cetConsumer'", ClearEditText.class);
    // One lookup serves both the field and the click listener for this id.
    view = Utils.findRequiredView(source, R.id.grade_product, "field 'tvProduct' and method 'click'");
    target.tvProduct = Utils.castView(view, R.id.grade_product, "field 'tvProduct'", TextView.class);
    productView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetDiscount = Utils.findRequiredViewAsType(source, R.id.grade_product_discount, "field 'cetDiscount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.grade_service, "field 'tvService' and method 'click'");
    target.tvService = Utils.castView(view, R.id.grade_service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cetSDiscount = Utils.findRequiredViewAsType(source, R.id.grade_service_discount, "field 'cetSDiscount'", ClearEditText.class);
    target.cetSort = Utils.findRequiredViewAsType(source, R.id.grade_sort, "field 'cetSort'", ClearEditText.class);
    target.PLayout = Utils.findRequiredViewAsType(source, R.id.grade_product_discount_layout, "field 'PLayout'", RelativeLayout.class);
    target.SLayout = Utils.findRequiredViewAsType(source, R.id.grade_service_discount_layout, "field 'SLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // grade_go and nav_back bind only the method, so the view is kept just to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.grade_go, "method 'click'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    backView = view;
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
    MembershipGradeAddEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetName = null;
    target.tbIntegral = null;
    target.cetConsumer = null;
    target.tvProduct = null;
    target.cetDiscount = null;
    target.tvService = null;
    target.cetSDiscount = null;
    target.cetSort = null;
    target.PLayout = null;
    target.SLayout = null;
    target.tvTitle = null;

    // The listeners are removed so the views no longer hold the activity through target.
    productView.setOnClickListener(null);
    productView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    goView.setOnClickListener(null);
    goView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
