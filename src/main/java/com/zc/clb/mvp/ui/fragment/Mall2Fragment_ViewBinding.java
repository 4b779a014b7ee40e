/*
 * Binds Mall2Fragment's annotated fields to views found under a given root and routes clicks on
 * the search field to Click; unbind clears all of it. Every lookup is required, so a layout
 * missing any of these ids throws while binding. unbind works once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.zc.clb.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.MallShoppingLayout;

public class Mall2Fragment_ViewBinding implements Unbinder {
  private Mall2Fragment target;

  private View searchEtInputView;

  @UiThread
  public Mall2Fragment_ViewBinding(final Mall2Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the view is missing or has the wrong
    // type.
    target.hdRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'hdRecyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'tvName'", TextView.class);
    target.hdTime = Utils.findRequiredViewAsType(source, R.id.mall_hd_time, "field 'hdTime'", TextView.class);
    target.mallHeader = Utils.findRequiredViewAsType(source, R.id.mall_header, "field 'mallHeader'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.mall_main_header_more, "field 'tvMore'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", CoordinatorLayout.class);
    target.mallProductActivity = Utils.findRequiredViewAsType(source, R.id.mall_view_bottom, "field 'mallProductActivity'", MallShoppingLayout.class);
    view = Utils.findRequiredView(source, R.id.search_et_input, "method 'Click'");
    searchEtInputView = view;
    // The debouncing listener collapses rapid repeat taps so Click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Mall2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a later unbind throw.
    this.target = null;

    target.hdRecyclerView = null;
    target.tvName = null;
    target.hdTime = null;
    target.mallHeader = null;
    target.tvMore = null;
    target.mMainLayout = null;
    target.mallProductActivity = null;

    // Removing the listener drops the view's reference to target.
    searchEtInputView.setOnClickListener(null);
    searchEtInputView = null;
  }
}
