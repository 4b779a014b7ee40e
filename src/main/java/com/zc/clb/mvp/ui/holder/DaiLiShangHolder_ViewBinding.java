/*
 * Looks up the DaiLiShang row's swipe layout and four text views in a source view, stores them
 * into a DaiLiShangHolder and can later clear them. The holder's main-area click listener reads
 * swipeItemLayout when tapped, so once unbind has nulled that field a later tap on the row would
 * meet a null reference.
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

public class DaiLiShangHolder_ViewBinding implements Unbinder {
  private DaiLiShangHolder target;

  @UiThread
  public DaiLiShangHolder_ViewBinding(DaiLiShangHolder target, View source) {
    this.target = target;

    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.item_remain, "field 'tvRemain'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'tvTotal'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiLiShangHolder target = this.target;
    // Guards against a second unbind, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeItemLayout = null;
    target.tvTitle = null;
    target.tvRemain = null;
    target.tvTotal = null;
    target.tvStatus = null;
  }
}
