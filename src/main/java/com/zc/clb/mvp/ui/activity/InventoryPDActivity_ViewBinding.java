/*
 * Finds the title, two right-hand text views and the back button by id, and stores the three text
 * views on the activity. The two right texts and the back button each get a debounced listener
 * that passes the clicked view to the activity's click(View). The constructor needs the layout
 * already set. unbind() may run only once, and it releases both the fields and the listeners.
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
 * Binds InventoryPDActivity's title bar and routes its clicks to click(View). unbind() undoes both.
 */
public class InventoryPDActivity_ViewBinding implements Unbinder {
  private InventoryPDActivity target;

  private View view2131756098;

  private View view2131756099;

  private View view2131756089;

  @UiThread
  public InventoryPDActivity_ViewBinding(InventoryPDActivity target) {
    // Searches the window's decor view, so the lookups throw if setContentView has not run yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryPDActivity_ViewBinding(final InventoryPDActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    // One lookup feeds both the field and the listener; a missing id throws IllegalStateException
    // quoting this description.
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'tvRight1' and method 'click'");
    target.tvRight1 = Utils.castView(view, R.id.nav_right_text1, "field 'tvRight1'", TextView.class);
    view2131756098 = view;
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
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    // The back button has no activity field, so this reference is the only handle unbind() uses to
    // remove its listener.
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
    InventoryPDActivity target = this.target;
    // Clearing target first makes a repeat unbind() fail here rather than on the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight1 = null;
    target.tvRight2 = null;

    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
