/*
 * Looks up the header holder's one text view by id in the row view and clears it on unbind. A
 * missing or mistyped view throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class TodaySalesHeaderHolder_ViewBinding implements Unbinder {
  private TodaySalesHeaderHolder target;

  @UiThread
  public TodaySalesHeaderHolder_ViewBinding(TodaySalesHeaderHolder target, View source) {
    this.target = target;

    target.mSalesValue = Utils.findRequiredViewAsType(source, R.id.today_sales_value, "field 'mSalesValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySalesHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent.
    this.target = null;

    target.mSalesValue = null;
  }
}
