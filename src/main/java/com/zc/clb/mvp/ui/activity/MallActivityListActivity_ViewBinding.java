/*
 * Binds the tab strip, view pager and title of a list screen to the activity and sends debounced
 * back-button clicks to click(View). The back button is kept only in view2131756089, so that
 * unbind() can detach it. unbind() throws if the bindings were already cleared.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Binds the activity's views and routes its clicks to click(View). unbind() undoes both.
 */
public class MallActivityListActivity_ViewBinding implements Unbinder {
  private MallActivityListActivity target;

  private View view2131756089;

  @UiThread
  public MallActivityListActivity_ViewBinding(MallActivityListActivity target) {
    // Resolves ids against the whole window, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivityListActivity_ViewBinding(final MallActivityListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    view2131756089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so click(View) can branch on its id.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;

    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
