/*
 * Copies the coupon row's four text views and its swipe layout out of a source view into a
 * CouponItemHolder's fields, and can later null those fields again. The constructor performs every
 * lookup at once, so the holder's views are usable as soon as it returns; unbind releases them and
 * may run only once per binding.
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

public class CouponItemHolder_ViewBinding implements Unbinder {
  private CouponItemHolder target;

  @UiThread
  public CouponItemHolder_ViewBinding(CouponItemHolder target, View source) {
    this.target = target;

    target.tvMan = Utils.findRequiredViewAsType(source, R.id.coupon_man, "field 'tvMan'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.coupon_jian, "field 'tvJian'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.coupon_number, "field 'tvNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.coupon_date, "field 'tvDate'", TextView.class);
    target.swipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipe_item_layout, "field 'swipeItemLayout'", SwipeItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponItemHolder target = this.target;
    // The first unbind nulls the stored target, so any second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvJian = null;
    target.tvNumber = null;
    target.tvDate = null;
    target.swipeItemLayout = null;
  }
}
