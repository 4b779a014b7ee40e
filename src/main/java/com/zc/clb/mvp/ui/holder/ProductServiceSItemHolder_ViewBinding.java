/*
 * Connects the seven TextViews and four RelativeLayouts of ProductServiceSItemHolder to views
 * found by id in the row, and releases them in unbind. Binding happens once, in the constructor,
 * and must come before ProductServiceSItemHolder.setData touches any of these fields. unbind may
 * be called only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class ProductServiceSItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks a binding that has already been
   * released.
   */
  private ProductServiceSItemHolder target;

  /**
   * Each required lookup throws if the id is missing from source or the view is of another class,
   * naming the field in the message. A layout mismatch therefore surfaces when the row is created.
   */
  @UiThread
  public ProductServiceSItemHolder_ViewBinding(ProductServiceSItemHolder target, View source) {
    this.target = target;

    target.mProject = Utils.findRequiredViewAsType(source, R.id.product_service_s_project, "field 'mProject'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_service_s_price, "field 'mPrice'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.product_service_s_discount, "field 'mDiscount'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.product_service_s_number, "field 'mNumber'", TextView.class);
    target.mHJ = Utils.findRequiredViewAsType(source, R.id.product_service_s_hj, "field 'mHJ'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.product_service_s_total, "field 'mTotal'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.product_service_s_profit, "field 'mProfit'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.product_service_s_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.product_service_s_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.product_service_s_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.product_service_s_layout4, "field 'layout4'", RelativeLayout.class);
  }

  /**
   * Nulls the same eleven fields that the constructor assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductServiceSItemHolder target = this.target;
    // Guards against a double unbind by throwing instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProject = null;
    target.mPrice = null;
    target.mDiscount = null;
    target.mNumber = null;
    target.mHJ = null;
    target.mTotal = null;
    target.mProfit = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
  }
}
