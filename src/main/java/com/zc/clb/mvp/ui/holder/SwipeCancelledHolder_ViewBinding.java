/*
 * Binds the seven views of a cancellation row to the fields of a SwipeCancelledHolder by resource
 * id, and clears them again in unbind. Each lookup throws, naming the field, if its id is missing
 * or its view has the wrong type. unbind may run only once.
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

public class SwipeCancelledHolder_ViewBinding implements Unbinder {
  private SwipeCancelledHolder target;

  @UiThread
  public SwipeCancelledHolder_ViewBinding(SwipeCancelledHolder target, View source) {
    // The stored target is what unbind checks to detect a second call.
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.cancelled_item_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.cancelled_item_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.cancelled_item_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.cancelled_item_phone, "field 'tvPhone'", TextView.class);
    target.tvBZ = Utils.findRequiredViewAsType(source, R.id.cancelled_item_bz, "field 'tvBZ'", TextView.class);
    target.tvHJ = Utils.findRequiredViewAsType(source, R.id.cancelled_item_hj, "field 'tvHJ'", TextView.class);
    // The swipe layout must be bound because the holder's row-body click listener calls open() on
    // it.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeCancelledHolder target = this.target;
    // Throws on a second call, since the first call left target set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBZ = null;
    target.tvHJ = null;
    target.swipeItemLayout = null;
  }
}
