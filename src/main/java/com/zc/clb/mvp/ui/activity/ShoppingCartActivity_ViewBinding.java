/*
 * Binds ShoppingCartActivity's title, its select-all CheckBox and its price text. Taps on the
 * select-all box, the go button and the back button are sent to the one click(View) method through
 * debounced listeners. The three tapped views are kept in fields because unbind() must remove each
 * of their listeners. unbind() also nulls the three view fields and throws if it is called a
 * second time.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View cartCheckView;

  private View cartGoView;

  private View view2131756089;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // cart_check is both a field and a click source, so it is found once without a type and then
    // cast to CheckBox. The listener receives the uncast view.
    view = Utils.findRequiredView(source, R.id.cart_check, "field 'checkAll' and method 'click'");
    target.checkAll = Utils.castView(view, R.id.cart_check, "field 'checkAll'", CheckBox.class);
    cartCheckView = view;
    // A CheckBox toggles its checked state before its click listener runs, so click sees the new
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'tvPrice'", TextView.class);
    // cart_go has no field, only a listener, so this reference is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.cart_go, "method 'click'");
    cartGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    ShoppingCartActivity target = this.target;
    // Stops a second unbind from calling setOnClickListener on views the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkAll = null;
    target.tvPrice = null;

    cartCheckView.setOnClickListener(null);
    cartCheckView = null;
    cartGoView.setOnClickListener(null);
    cartGoView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
