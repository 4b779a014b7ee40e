/*
 * Connects ActivityItemHolder's three view fields to the views with matching IDs inside a row and
 * later clears them; unbind may run only once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class ActivityItemHolder_ViewBinding implements Unbinder {
  private ActivityItemHolder target;

  @UiThread
  public ActivityItemHolder_ViewBinding(ActivityItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent from source or the
    // view has another type, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.mall_hd_time, "field 'tvTime'", TextView.class);
    target.hdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'hdRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above instead
    // of clearing again.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.hdRecyclerView = null;
  }
}
