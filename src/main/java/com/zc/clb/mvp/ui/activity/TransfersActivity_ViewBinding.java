/*
 * Binds TransfersActivity's annotated views: the constructor finds the title, both right-hand
 * texts and the bottom cart layout in the given root view, casts them into the activity's fields
 * and routes clicks on the two texts and the back button to click through debouncing listeners.
 * unbind undoes all of it, nulling the fields and removing the listeners, and it can run only
 * once.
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
import com.zc.clb.mvp.ui.widget.InventoryCacheLayout3;

public class TransfersActivity_ViewBinding implements Unbinder {
  private TransfersActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131756098;

  private View view2131756099;

  private View view2131756089;

  @UiThread
  public TransfersActivity_ViewBinding(TransfersActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransfersActivity_ViewBinding(final TransfersActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the view is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'tvRight1' and method 'click'");
    target.tvRight1 = Utils.castView(view, R.id.nav_right_text1, "field 'tvRight1'", TextView.class);
    view2131756098 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap cannot open the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvRight2' and method 'click'");
    target.tvRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'tvRight2'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cacheLayout = Utils.findRequiredViewAsType(source, R.id.cashier_view_bottom, "field 'cacheLayout'", InventoryCacheLayout3.class);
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
    TransfersActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.cacheLayout = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
