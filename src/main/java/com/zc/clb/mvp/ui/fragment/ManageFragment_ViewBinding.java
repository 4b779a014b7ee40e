/*
 * Built with the root view of a ManageFragment's layout, the constructor looks up the grid, the
 * refresh layout and the title by id and stores each in the fragment. Each lookup throws if the
 * view is absent or of another type. unbind sets the same three fields back to null and can run
 * only once per binding.
 */
package com.zc.clb.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zc.clb.R;
import com.zc.clb.mvp.ui.widget.GridViewForScrollView;

/**
 * Binds the fragment's views to its fields. unbind() clears them.
 */
public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  @UiThread
  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    // Kept so unbind can reach the same fragment later.
    this.target = target;

    target.mGridViewTop = Utils.findRequiredViewAsType(source, R.id.home_grid_view, "field 'mGridViewTop'", GridViewForScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridViewTop = null;
    target.mSwipeRefreshLayout = null;
    target.tvTitle = null;
  }
}
