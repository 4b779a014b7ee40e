/*
 * Binds the activity's tab layout, pager, title and both right nav texts, then routes taps on the
 * second right text and on back to OnClick(View). Here the pager is looked up as a plain
 * ViewPager, so any ViewPager subclass at view_pager passes the check. The layout has to be in
 * place first; a missing id throws IllegalStateException naming the field. unbind() clears five
 * fields and both listeners, and throws on a second call.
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
 * Binds the activity's views and routes its clicks to OnClick(View). unbind() undoes both.
 */
public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * Mirrors mRight2 so its listener can be removed after the field is cleared.
   */
  private View view2131756099;

  private View view2131756089;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    target.mRight1 = Utils.findRequiredViewAsType(source, R.id.nav_right_text1, "field 'mRight1'", TextView.class);
    // The lookup description names both roles and appears in the exception text if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'mRight2' and method 'OnClick'");
    target.mRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'mRight2'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'OnClick'");
    view2131756089 = view;
    // Back taps reach the same OnClick as mRight2.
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
    PurchaseActivity target = this.target;
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTitle = null;
    target.mRight1 = null;
    target.mRight2 = null;

    // Listener removal uses this binding's own references, because the activity's fields are
    // already null.
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
