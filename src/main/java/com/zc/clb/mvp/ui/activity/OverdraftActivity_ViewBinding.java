/*
 * Assigns the activity's title, tab layout and NoScrollViewPager from a root view, and sends
 * back-button taps to OnClick(View). The constructor expects all four ids in the inflated layout.
 * unbind() clears the three fields and the listener, and only one call is allowed.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.NoScrollViewPager;

/**
 * Binds the activity's views and routes its clicks to OnClick(View). unbind() undoes both.
 */
public class OverdraftActivity_ViewBinding implements Unbinder {
  private OverdraftActivity target;

  /**
   * Holds the back button only for unbind(), because no activity field points at it.
   */
  private View view2131756089;

  @UiThread
  public OverdraftActivity_ViewBinding(OverdraftActivity target) {
    // Resolves views from the decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverdraftActivity_ViewBinding(final OverdraftActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'OnClick'");
    view2131756089 = view;
    // DebouncingOnClickListener collapses rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdraftActivity target = this.target;
    // Calling unbind() twice is an error, and it is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Without this, the view's listener would keep referencing the activity after teardown.
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
