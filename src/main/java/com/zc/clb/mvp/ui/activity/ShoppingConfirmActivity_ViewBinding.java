/*
 * Binds ShoppingConfirmActivity's RecyclerView, price text and title from a source view. Taps on
 * the go button and the back button go to the one click(View) method through debounced listeners.
 * The two listener views are held only for unbind(), which removes their listeners, nulls the
 * three view fields and rejects a second call.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class ShoppingConfirmActivity_ViewBinding implements Unbinder {
  private ShoppingConfirmActivity target;

  /**
   * Held solely so unbind() can clear the cart_go listener.
   */
  private View cartGoView;

  private View view2131756089;

  @UiThread
  public ShoppingConfirmActivity_ViewBinding(ShoppingConfirmActivity target) {
    // The decor view is the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingConfirmActivity_ViewBinding(final ShoppingConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a RecyclerView, throws IllegalStateException when the
    // binding is made, naming this field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.cart_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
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
    ShoppingConfirmActivity target = this.target;
    // A repeated unbind throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPrice = null;
    target.tvTitle = null;

    cartGoView.setOnClickListener(null);
    cartGoView = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
