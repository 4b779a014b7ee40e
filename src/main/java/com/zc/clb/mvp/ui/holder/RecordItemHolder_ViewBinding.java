/*
 * Looks up the seven TextViews of RecordItemHolder by id in the row view and stores them in the
 * holder's fields. unbind clears the same seven fields and the target reference.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class RecordItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, and is null afterward.
   */
  private RecordItemHolder target;

  /**
   * These are required lookups. A missing id or a view of another class throws at construction,
   * with the quoted field name in the message, instead of leaving a null field for setData to
   * reach later.
   */
  @UiThread
  public RecordItemHolder_ViewBinding(RecordItemHolder target, View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.foster_statistics_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.foster_statistics_time, "field 'mTime'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.foster_statistics_project, "field 'mProject'", TextView.class);
    target.mDis = Utils.findRequiredViewAsType(source, R.id.foster_statistics_dis, "field 'mDis'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.foster_statistics_price, "field 'mPrice'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.foster_statistics_discount, "field 'mDiscount'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.foster_statistics_total, "field 'mTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordItemHolder target = this.target;
    // Only the first unbind succeeds. Any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here.
    target.mOrder = null;
    target.mTime = null;
    target.mProject = null;
    target.mDis = null;
    target.mPrice = null;
    target.mDiscount = null;
    target.mTotal = null;
  }
}
