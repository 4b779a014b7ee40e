/*
 * Binds ServiceListActivity's title, right buttons and cart bar fields to views found under a
 * source view, and routes clicks on back and both right buttons to the activity's click method.
 * Each clicked view is kept in a field so that unbind can remove its listener. unbind then nulls
 * every bound field and the target, and a second call throws IllegalStateException.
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
import com.zc.clb.mvp.ui.widget.CashierShoppingLayout;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  private View view2131756098;

  private View view2131756099;

  private View view2131756089;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'mRight1' and method 'click'");
    target.mRight1 = Utils.castView(view, R.id.nav_right_text1, "field 'mRight1'", TextView.class);
    view2131756098 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one before calling
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'mRight2' and method 'click'");
    target.mRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'mRight2'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This field is required, so the layout must contain cashier_view_bottom even when the bar
    // stays hidden outside cashier mode.
    target.cashierShoppingLayout = Utils.findRequiredViewAsType(source, R.id.cashier_view_bottom, "field 'cashierShoppingLayout'", CashierShoppingLayout.class);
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
    ServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRight1 = null;
    target.mRight2 = null;
    target.cashierShoppingLayout = null;

    // Listeners are removed from the kept views so that those views no longer reach the activity.
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
