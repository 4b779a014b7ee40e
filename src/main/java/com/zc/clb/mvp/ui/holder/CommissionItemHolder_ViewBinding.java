/*
 * Binds the nine TextViews of a commission row onto a CommissionItemHolder and releases them. The
 * constructor looks up each ID in the row's root view and stores the view in the matching holder
 * field. unbind nulls those fields and throws if it is called again.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class CommissionItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CommissionItemHolder target;

  /**
   * Must run on the UI thread. `source` is the inflated commission row that contains all nine IDs.
   */
  @UiThread
  public CommissionItemHolder_ViewBinding(CommissionItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, when the ID is missing from `source` or the
    // view is not a TextView.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.commission_item_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.commission_item_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.commission_item_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.commission_item_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.commission_item_price, "field 'tvPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.commission_item_discount, "field 'tvDiscount'", TextView.class);
    target.tvTCD = Utils.findRequiredViewAsType(source, R.id.commission_item_tcd, "field 'tvTCD'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.commission_item_total, "field 'tvTotal'", TextView.class);
    target.tvTC = Utils.findRequiredViewAsType(source, R.id.commission_item_tc, "field 'tvTC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionItemHolder target = this.target;
    // Fails fast on a second unbind instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first leaves the binding marked released.
    this.target = null;

    // Dropping every view reference keeps the holder from retaining views after release.
    target.tvOrder = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvDiscount = null;
    target.tvTCD = null;
    target.tvTotal = null;
    target.tvTC = null;
  }
}
