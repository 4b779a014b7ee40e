/*
 * Attaches BookItemHolder's swipe container, five text views and action layout to their IDs in a
 * row, and nulls all seven on unbind; this list has to match the holder's bound fields.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class BookItemHolder_ViewBinding implements Unbinder {
  private BookItemHolder target;

  @UiThread
  public BookItemHolder_ViewBinding(BookItemHolder target, View source) {
    this.target = target;

    // The swipe container must be a SwipeItemLayout; a missing ID or another class makes
    // findRequiredViewAsType throw IllegalStateException naming the field.
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.item_times, "field 'tvTimes'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'tvAmount'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.item_note, "field 'tvNote'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tvType'", TextView.class);
    target.layoutDo = Utils.findRequiredViewAsType(source, R.id.book_item1_do, "field 'layoutDo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first so that calling unbind again fails the null check rather than
    // clearing twice.
    this.target = null;

    target.swipeItemLayout = null;
    target.tvTitle = null;
    target.tvTimes = null;
    target.tvAmount = null;
    target.tvNote = null;
    target.tvType = null;
    target.layoutDo = null;
  }
}
