/*
 * Binds the charge-account screen's TabLayout, title, two right-hand nav text views and
 * NoScrollViewPager onto the activity. It sends clicks from both nav texts and the back button to
 * OnClick(View). Because the two nav texts are also fields, OnClick can match the clicked view
 * against them. unbind() nulls the five fields and detaches the three listeners through views
 * saved here, and it throws on a second call.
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
public class ChargeAccountActivity_ViewBinding implements Unbinder {
  private ChargeAccountActivity target;

  /**
   * Holds the nav_right_text1 view that got a listener. The number in the name is used as it
   * stands.
   */
  private View view2131756098;

  private View view2131756099;

  private View view2131756089;

  @UiThread
  public ChargeAccountActivity_ViewBinding(ChargeAccountActivity target) {
    // The decor view is the search root, so this constructor must run after the content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeAccountActivity_ViewBinding(final ChargeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    // Found as a View and then cast, since it is both the tvRight1 field and a click source; a
    // non-TextView fails the cast.
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'tvRight1' and method 'OnClick'");
    target.tvRight1 = Utils.castView(view, R.id.nav_right_text1, "field 'tvRight1'", TextView.class);
    view2131756098 = view;
    // The debouncing listener drops a click arriving before its main-thread reset, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvRight2' and method 'OnClick'");
    target.tvRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'tvRight2'", TextView.class);
    view2131756099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The pager is looked up after the nav views, but order here does not matter because each
    // lookup is independent.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'OnClick'");
    view2131756089 = view;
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
    ChargeAccountActivity target = this.target;
    // After the first unbind() target is null, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTitle = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.mViewPager = null;

    // Listeners come off the saved views, not the activity fields, which were already nulled
    // above.
    view2131756098.setOnClickListener(null);
    view2131756098 = null;
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756089.setOnClickListener(null);
    view2131756089 = null;
  }
}
