/*
 * Binds the views of a booking list row onto a BookingHolder and releases them again. The
 * constructor looks up each view by ID in the row's root view and stores it in the holder's
 * matching field. unbind clears those fields and can only succeed once per binding.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class BookingHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as released.
   */
  private BookingHolder target;

  /**
   * Must run on the UI thread. `source` is the row's root view, and every ID below must resolve
   * inside it.
   */
  @UiThread
  public BookingHolder_ViewBinding(BookingHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the ID is missing or
    // the view has a different type. The quoted field description is used in that error message.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'tvUName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'tvPhone'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.item_time_ss, "field 'tvTimeS'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'tvState'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'btnAccept'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'btnFinish'", Button.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'btnEdit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state is marked released even though the holder is still
    // reachable through the local variable.
    this.target = null;

    // Nulling every view field stops the holder from keeping references to views that may be
    // detached.
    target.swipeItemLayout = null;
    target.tvName = null;
    target.tvUName = null;
    target.tvPhone = null;
    target.tvType = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvTimeS = null;
    target.tvState = null;
    target.btnAccept = null;
    target.btnCancel = null;
    target.btnFinish = null;
    target.btnEdit = null;
    target.btnDelete = null;
  }
}
