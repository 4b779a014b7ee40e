/*
 * Binds the five TextViews of a SelectItemHolder row by id into the holder's fields and, on
 * unbind, nulls them so the holder keeps no view references.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class SelectItemHolder_ViewBinding implements Unbinder {
  private SelectItemHolder target;

  @UiThread
  public SelectItemHolder_ViewBinding(SelectItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or names a view that is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'tvSpec'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'tvNumber'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'tvCompany'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSpec = null;
    target.tvNumber = null;
    target.tvCompany = null;
    target.tvPrice = null;
  }
}
