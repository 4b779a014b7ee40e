/*
 * Looks up each view of a store list row inside the source view and stores it in the matching
 * field of a StoreItemHolder, and unbind later sets those fields back to null.
 * Utils.findRequiredViewAsType throws, naming the field, if an id is missing from the layout or
 * its view has the wrong type. After unbind has run once, the binding holds no target and cannot
 * be used again.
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

public class StoreItemHolder_ViewBinding implements Unbinder {
  private StoreItemHolder target;

  @UiThread
  public StoreItemHolder_ViewBinding(StoreItemHolder target, View source) {
    // The holder is kept so that unbind can reach it. A null target also marks that the bindings
    // have been cleared.
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'tvShopName'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.item_parentid, "field 'tvParent'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_telephone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreItemHolder target = this.target;
    // A second call throws because the first call set target to null. It never clears the holder
    // twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.tvShopName = null;
    target.tvParent = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.swipeItemLayout = null;
  }
}
