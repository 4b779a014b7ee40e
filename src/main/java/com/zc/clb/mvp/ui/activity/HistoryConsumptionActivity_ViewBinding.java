/*
 * Binds the activity's title view and routes nav_back to its click(View). The root is the window's
 * decor view unless another is given. unbind() nulls the title, drops the listener and throws on a
 * second call.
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
 * Binds the title and routes the back click to click(View). unbind() undoes both.
 */
public class HistoryConsumptionActivity_ViewBinding implements Unbinder {
  private HistoryConsumptionActivity target;

  private View navBackView;

  @UiThread
  public HistoryConsumptionActivity_ViewBinding(HistoryConsumptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryConsumptionActivity_ViewBinding(final HistoryConsumptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nav_title is missing or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "method 'click'");
    navBackView = view;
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
    HistoryConsumptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener stops clicks from reaching the activity after unbind.
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
