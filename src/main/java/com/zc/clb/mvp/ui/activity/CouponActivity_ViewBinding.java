/*
 * Binds the coupon screen's title onto the activity and forwards back-button clicks to click(View)
 * through a debounced listener. The back view is kept here only so unbind() can remove that
 * listener. unbind() nulls the title field, detaches the listener, and throws if called again.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Holds the nav_back view that got a listener. The number in the name is used as it stands.
   */
  private View view2131756089;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Single-use guard: the second unbind() sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
