/*
 * Attaches BookItemHolder2's five text views to their IDs in a row and detaches them on unbind; a
 * second unbind throws instead of repeating.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class BookItemHolder2_ViewBinding implements Unbinder {
  private BookItemHolder2 target;

  @UiThread
  public BookItemHolder2_ViewBinding(BookItemHolder2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the ID is missing from source
    // or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.item_times, "field 'tvTimes'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'tvAmount'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.item_note, "field 'tvNote'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookItemHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, the null check above catches any attempt to
    // unbind twice.
    this.target = null;

    target.tvTitle = null;
    target.tvTimes = null;
    target.tvAmount = null;
    target.tvNote = null;
    target.tvType = null;
  }
}
