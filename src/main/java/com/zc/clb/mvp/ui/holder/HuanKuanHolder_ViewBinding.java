/*
 * Fills a HuanKuanHolder's view fields from its item view and clears them again. The constructor
 * looks up each required view by id, checks its class and assigns it straight into the holder's
 * package-visible fields. unbind then nulls the same nine fields so the holder stops referring to
 * the views. Construction must come first, and unbind may run only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class HuanKuanHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HuanKuanHolder target;

  @UiThread
  public HuanKuanHolder_ViewBinding(HuanKuanHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source lacks the id or the view is of
    // another class, so a layout missing any of these nine ids cannot be bound.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.item_pay_type, "field 'tvPayType'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.item_activity, "field 'tvActivity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'tvTotal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'tvStatus'", TextView.class);
    target.tvIsPay = Utils.findRequiredViewAsType(source, R.id.item_is_pay, "field 'tvIsPay'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.group_check, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuanKuanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeItemLayout = null;
    target.tvTitle = null;
    target.tvPayType = null;
    target.tvActivity = null;
    target.tvTotal = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvIsPay = null;
    target.checkBox = null;
  }
}
