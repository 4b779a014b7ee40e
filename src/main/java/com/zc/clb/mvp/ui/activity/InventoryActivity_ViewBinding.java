/*
 * Binds the title and the second title-bar action of an inventory activity, and routes five views
 * (the back button, both title-bar actions and the search OK and cancel buttons) to its
 * click(View). unbind() nulls the two fields, removes every listener and throws if called twice.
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
public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  private View view2131756099;

  private View view2131756089;

  private View view2131756098;

  private View view2131756199;

  private View view2131756198;

  @UiThread
  public InventoryActivity_ViewBinding(InventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryActivity_ViewBinding(final InventoryActivity target, View source) {
    this.target = target;

    View view;
    // nav_right_text2 is both a field and a click target, so it is looked up once and then cast;
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvRight' and method 'click'");
    // castView throws if the view found is not a TextView.
    target.tvRight = Utils.castView(view, R.id.nav_right_text2, "field 'tvRight'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvTitle gets no listener, so it is bound as a field only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "method 'click'");
    view2131756098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All five listeners call the same click(View), so the activity has to switch on the view id.
    view = Utils.findRequiredView(source, R.id.search_btn_ok, "method 'click'");
    view2131756199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn_cancel, "method 'click'");
    view2131756198 = view;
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
    InventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two views that are fields of the activity are nulled on it; the rest are held here.
    target.tvRight = null;
    target.tvTitle = null;

    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756199.setOnClickListener(null);
    view2131756199 = null;
    view2131756198.setOnClickListener(null);
    view2131756198 = null;
  }
}
