/*
 * Binds OutStorageActivity's views: the constructor finds the title, the two right nav texts and
 * the bottom cacheLayout in a source view, and casts each to its field type. It also attaches
 * ButterKnife's DebouncingOnClickListener to nav_right_text1, nav_right_text2 and nav_back, each
 * forwarding to target.click. The three clickable views are kept so that unbind can remove their
 * listeners, and unbind also nulls the bound fields.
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
import com.zc.clb.mvp.ui.widget.InventoryCacheLayout2;

public class OutStorageActivity_ViewBinding implements Unbinder {
  private OutStorageActivity target;

  private View view2131756098;

  private View view2131756099;

  private View view2131756089;

  @UiThread
  public OutStorageActivity_ViewBinding(OutStorageActivity target) {
    // With no source given, lookups run in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutStorageActivity_ViewBinding(final OutStorageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has the
    // wrong type, so binding fails fast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'tvRight1' and method 'click'");
    target.tvRight1 = Utils.castView(view, R.id.nav_right_text1, "field 'tvRight1'", TextView.class);
    view2131756098 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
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
    target.cacheLayout = Utils.findRequiredViewAsType(source, R.id.cashier_view_bottom, "field 'cacheLayout'", InventoryCacheLayout2.class);
    // nav_back is bound only for its click; no field receives it.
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
    OutStorageActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.cacheLayout = null;

    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
