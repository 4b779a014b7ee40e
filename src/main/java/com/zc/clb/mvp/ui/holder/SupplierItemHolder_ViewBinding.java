/*
 * Fills the swipe layout and the eight text views of a SupplierItemHolder from the row view,
 * matching each field to its resource id. For example, R.id.item_bankaccount goes to tvBankCount.
 * A missing id or a view of the wrong type throws an exception that names the field. unbind nulls
 * the same nine fields and may be called only once per binding.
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

public class SupplierItemHolder_ViewBinding implements Unbinder {
  private SupplierItemHolder target;

  @UiThread
  public SupplierItemHolder_ViewBinding(SupplierItemHolder target, View source) {
    // The holder reference is the only state here. unbind checks it to find out whether the fields
    // have already been cleared.
    this.target = target;

    // The swipe layout is bound along with the text views, so the holder's click listener can call
    // open() on it.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.item_telephone, "field 'tvTelephone'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.item_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.item_bank, "field 'tvBank'", TextView.class);
    target.tvBankCount = Utils.findRequiredViewAsType(source, R.id.item_bankaccount, "field 'tvBankCount'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.item_banknumber, "field 'tvBankNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierItemHolder target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder keeps no references to
    // the row's views.
    target.swipeItemLayout = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTelephone = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvBank = null;
    target.tvBankCount = null;
    target.tvBankNumber = null;
  }
}
