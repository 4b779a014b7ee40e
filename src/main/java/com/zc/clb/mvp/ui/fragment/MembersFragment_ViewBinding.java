/*
 * Binds the views of a MembersFragment layout into the fragment's fields and wires four of them to
 * click handlers, then undoes both in unbind. The constructor looks up each required view in
 * source, casts it to the declared type, assigns it to the target, and attaches a debouncing
 * listener that forwards to target.doClick or target.Click. The four clickable views are also kept
 * here so unbind can detach their listeners. Call unbind at most once per binding, because a
 * second call throws.
 */
package com.zc.clb.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.ClearEditText;

public final class MembersFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MembersFragment target;

  /**
   * Each of these four fields holds a view that has a click listener, kept only so unbind can
   * remove it.
   */
  private View view7f090195;

  private View view7f090197;

  private View view7f090198;

  private View view7f090172;

  @UiThread
  public MembersFragment_ViewBinding(final MembersFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Required lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.nav_left, "field 'tvLeft' and method 'doClick'");
    target.tvLeft = Utils.castView(view, R.id.nav_left, "field 'tvLeft'", TextView.class);
    view7f090195 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView, and the three navigation views
        // share this one handler.
        target.doClick(Utils.castParam(p0, "doClick", 0, "doClick", 0, TextView.class));
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_right_text1, "field 'tvRight' and method 'doClick'");
    target.tvRight = Utils.castView(view, R.id.nav_right_text1, "field 'tvRight'", TextView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(Utils.castParam(p0, "doClick", 0, "doClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_right_text2, "field 'tvRight2' and method 'doClick'");
    target.tvRight2 = Utils.castView(view, R.id.nav_right_text2, "field 'tvRight2'", TextView.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(Utils.castParam(p0, "doClick", 0, "doClick", 0, TextView.class));
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'editText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The search button is bound to a method only, with no field, and the handler receives the raw
    // View.
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'Click'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call hit the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.editText = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
