/*
 * Given the item view of one address row, the constructor looks up the name, phone and address
 * texts, the default-address image and the swipe layout, and stores them in the holder. A view
 * that is absent or of another type makes the lookup throw. unbind releases all five and may run
 * only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

/**
 * Binds SwipeAddressHolder's five views by id and clears them in unbind.
 */
public class SwipeAddressHolder_ViewBinding implements Unbinder {
  private SwipeAddressHolder target;

  @UiThread
  public SwipeAddressHolder_ViewBinding(SwipeAddressHolder target, View source) {
    // Kept so unbind can clear the same holder later.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'tvAddress'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.address_default, "field 'imageView'", ImageView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeAddressHolder target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, which makes the check above catch any later call.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imageView = null;
    target.swipeItemLayout = null;
  }
}
