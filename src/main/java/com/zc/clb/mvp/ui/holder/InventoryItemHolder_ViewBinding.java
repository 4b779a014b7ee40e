/*
 * Assigns eight views of an InventoryItemHolder row into its fields on construction, checking each
 * against the expected class, and nulls them on unbind. The holder's listeners and setData rely on
 * these fields being filled first. unbind may be called once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class InventoryItemHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is null after unbind, and the guard in unbind uses that to reject a
   * second call.
   */
  private InventoryItemHolder target;

  @UiThread
  public InventoryItemHolder_ViewBinding(InventoryItemHolder target, View source) {
    this.target = target;

    // A lookup throws when the id is absent from source or the view does not match the class, and
    // the message names the field.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'tvSpec'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'tvNumber'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'tvPrice'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'tvCode'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeItemLayout = null;
    target.tvTitle = null;
    target.tvSpec = null;
    target.tvNumber = null;
    target.tvCompany = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.tvTime = null;
  }
}
