/*
 * Finds the six text views of a SalesBeanItemHolder row by id, stores them in its fields, and
 * clears them again on unbind. unbind works only once, because a second call finds the holder
 * reference already gone and throws.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class SalesBeanItemHolder_ViewBinding implements Unbinder {
  private SalesBeanItemHolder target;

  /**
   * If an id is missing or its view is not a TextView, this raises an error naming the quoted
   * field, so a mismatch between layout and holder shows up at bind time.
   */
  @UiThread
  public SalesBeanItemHolder_ViewBinding(SalesBeanItemHolder target, View source) {
    this.target = target;

    target.tvRole = Utils.findRequiredViewAsType(source, R.id.sales_item_role, "field 'tvRole'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.sales_item_shop, "field 'tvShop'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.sales_item_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.sales_item_value2, "field 'tvValue2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.sales_item_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.sales_item_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is detached before its fields are nulled; @CallSuper requires overriding
    // subclasses to call this method.
    SalesBeanItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRole = null;
    target.tvShop = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
