/*
 * Connects the cancel and finish buttons of the activity's layout to its onClick(View), which
 * tells the two apart by the clicked view's id. The constructor looks both views up, keeps them in
 * fields and sets a debouncing listener on each. unbind() uses those fields to take the listeners
 * off again, and can run only once.
 */
package com.zc.clb.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.clb.R;

/**
 * Routes the activity's clicks to onClick(View). unbind() detaches the listeners.
 */
public class FosterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here is what makes a second unbind()
   * throw.
   */
  private FosterDetailsActivity target;

  private View detailBtnCancelView;

  private View detailBtnFinishView;

  @UiThread
  public FosterDetailsActivity_ViewBinding(FosterDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FosterDetailsActivity_ViewBinding(final FosterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the onClick method.
    view = Utils.findRequiredView(source, R.id.detail_btn_cancel, "method 'onClick'");
    detailBtnCancelView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btn_finish, "method 'onClick'");
    detailBtnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FosterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    detailBtnCancelView.setOnClickListener(null);
    detailBtnCancelView = null;
    detailBtnFinishView.setOnClickListener(null);
    detailBtnFinishView = null;
  }
}
