/*
 * Wires each view field of a ProductServiceItemHolder to a child of the row view by resource id,
 * and clears those fields again in unbind. The constructor looks up all seventeen views at once.
 * unbind nulls the same seventeen fields and the stored target, so a binding can be released only
 * once.
 */
package com.zc.clb.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;

public class ProductServiceItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ProductServiceItemHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: if source has no child with the id, or the
   * child is not of the requested class, the lookup throws rather than leaving the field null. The
   * quoted field name is used in that error message.
   */
  @UiThread
  public ProductServiceItemHolder_ViewBinding(ProductServiceItemHolder target, View source) {
    this.target = target;

    target.mOrder = Utils.findRequiredViewAsType(source, R.id.statistics_item_order, "field 'mOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.statistics_item_time, "field 'mTime'", TextView.class);
    target.mProject = Utils.findRequiredViewAsType(source, R.id.statistics_item_project, "field 'mProject'", TextView.class);
    target.mDis = Utils.findRequiredViewAsType(source, R.id.statistics_item_dis, "field 'mDis'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.statistics_item_user, "field 'mUser'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.statistics_item_price, "field 'mPrice'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.statistics_item_discount, "field 'mDiscount'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.statistics_item_number, "field 'mNumber'", TextView.class);
    target.mHJ = Utils.findRequiredViewAsType(source, R.id.statistics_item_hj, "field 'mHJ'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.statistics_item_total, "field 'mTotal'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.statistics_item_profit, "field 'mProfit'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout5, "field 'layout5'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.statistics_item_layout6, "field 'layout6'", RelativeLayout.class);
  }

  /**
   * Drops the holder's view references, so the holder no longer keeps the row's views reachable
   * through these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductServiceItemHolder target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder available for the field clears below after the binding's own
    // reference is dropped.
    this.target = null;

    target.mOrder = null;
    target.mTime = null;
    target.mProject = null;
    target.mDis = null;
    target.mUser = null;
    target.mPrice = null;
    target.mDiscount = null;
    target.mNumber = null;
    target.mHJ = null;
    target.mTotal = null;
    target.mProfit = null;
    // The six layout fields are nulled the same way as the text fields, so every field assigned in
    // the constructor is cleared here.
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
  }
}
